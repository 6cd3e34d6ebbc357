/*
 * Error callback used by the load-more listener in ArticleListFragment; it passes the Throwable to
 * the network error handler. INSTANCE and instance are distinct objects.
 */
package app.ui.pages;

import app.network.ErrorHandler;
import io.reactivex.functions.Consumer;

public final class RefreshErrorConsumer<T> implements Consumer {

    public static final RefreshErrorConsumer INSTANCE = new RefreshErrorConsumer();
    public static final RefreshErrorConsumer instance = new RefreshErrorConsumer();

    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
        ErrorHandler.handleNetworkError(th);
    }
}
