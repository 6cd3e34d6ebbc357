/*
 * A shared Throwable consumer that forwards errors to ErrorHandler.handleNetworkError;
 * RefreshListener uses it when refreshing the currently visible loader.
 */
package app.ui.pages;

import app.network.ErrorHandler;

import io.reactivex.functions.Consumer;

public final class ThrowableReporter<T> implements Consumer<Throwable> {
    public static final ThrowableReporter INSTANCE;

    static {
        ThrowableReporter throwableReporter = new ThrowableReporter();
        INSTANCE = throwableReporter;
    }

    @Override
    public void accept(Throwable t) {
        ErrorHandler.handleNetworkError(t);
    }
}
