/*
 * Success callback for the first load; it casts the result to Boolean and does nothing with it.
 */
package app.ui.pages;

import io.reactivex.functions.Consumer;

public final class InitialSuccessConsumer<T> implements Consumer {

    public static final InitialSuccessConsumer INSTANCE = new InitialSuccessConsumer();

    @Override
    public void accept(Object obj) {
        Boolean bool = (Boolean) obj;
    }
}
