/*
 * A shared Throwable consumer that passes each error to ErrorHandler.handleNetworkError;
 * RefreshListener uses it as the error callback for load-more requests.
 */
package app.ui.pages;

import app.network.ErrorHandler;

import io.reactivex.functions.Consumer;

public final class ThrowableLogger<T> implements Consumer<Throwable> {
    public static final ThrowableLogger INSTANCE;

    static {
        ThrowableLogger throwableLogger = new ThrowableLogger();
        INSTANCE = throwableLogger;
    }

    @Override
    public void accept(Throwable t) {
        ErrorHandler.handleNetworkError(t);
    }
}
