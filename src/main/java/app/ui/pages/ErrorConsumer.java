/*
 * A shared Throwable consumer that forwards every error to ErrorHandler.handleNetworkError; the
 * single INSTANCE is created in the class initializer and reused by all subscribers.
 */
package app.ui.pages;

import app.network.ErrorHandler;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer<T> implements Consumer<Throwable> {
    public static final ErrorConsumer INSTANCE;

    static {
        ErrorConsumer errorConsumer = new ErrorConsumer();
        INSTANCE = errorConsumer;
    }

    @Override
    public void accept(Throwable t) {
        ErrorHandler.handleNetworkError(t);
    }
}
