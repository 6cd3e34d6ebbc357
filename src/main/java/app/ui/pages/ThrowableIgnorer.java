/*
 * A shared Throwable consumer that discards errors; RefreshListener passes it for the loaders
 * refreshed in the background.
 */
package app.ui.pages;

import io.reactivex.functions.Consumer;

public final class ThrowableIgnorer<T> implements Consumer<Throwable> {
    public static final ThrowableIgnorer INSTANCE;

    static {
        ThrowableIgnorer throwableIgnorer = new ThrowableIgnorer();
        INSTANCE = throwableIgnorer;
    }

    @Override
    public void accept(Throwable t) {
        // errors are ignored
    }
}
