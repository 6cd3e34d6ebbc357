/*
 * A shared no-op Boolean consumer, built once in the static initializer and reused;
 * RefreshListener passes it as the success callback for load-more requests.
 */
package app.ui.pages;

import io.reactivex.functions.Consumer;

public final class EmptyBooleanConsumer<T> implements Consumer<Boolean> {
    public static final EmptyBooleanConsumer INSTANCE;

    static {
        EmptyBooleanConsumer booleanConsumer = new EmptyBooleanConsumer();
        INSTANCE = booleanConsumer;
    }

    @Override
    public void accept(Boolean b) {
        // result is ignored
    }
}
