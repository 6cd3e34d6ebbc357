/*
 * Error callback used by the refresh listener in ArticleListFragment; it hands the Throwable to
 * the network error handler. INSTANCE and instance are two separate objects with the same
 * behavior.
 */
package app.ui.pages;

import app.network.ErrorHandler;
import io.reactivex.functions.Consumer;

public final class LoadMoreErrorConsumer<T> implements Consumer {

    public static final LoadMoreErrorConsumer INSTANCE = new LoadMoreErrorConsumer();
    public static final LoadMoreErrorConsumer instance = new LoadMoreErrorConsumer();

    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
        ErrorHandler.handleNetworkError(th);
    }
}
