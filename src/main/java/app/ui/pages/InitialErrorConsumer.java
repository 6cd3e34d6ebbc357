/*
 * Error callback for the first load on view creation; it passes the Throwable to the shared
 * network error handler.
 */
package app.ui.pages;

import app.network.ErrorHandler;
import io.reactivex.functions.Consumer;

public final class InitialErrorConsumer<T> implements Consumer {

    public static final InitialErrorConsumer INSTANCE = new InitialErrorConsumer();

    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
        ErrorHandler.handleNetworkError(th);
    }
}
