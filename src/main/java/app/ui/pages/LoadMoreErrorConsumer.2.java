package app.ui.pages;

import app.network.ErrorHandler;

public final class LoadMoreErrorConsumer<T> implements i0.a.r.b {

    public static final LoadMoreErrorConsumer instance = new LoadMoreErrorConsumer();

    @Override
    public void a(Object o) {
        Throwable it = (Throwable) o;
        j0.p.b.i.d(it, "it");
        // Any load-more failure is passed to the shared network error handler.
        ErrorHandler.handleNetworkError(it);
    }
}
