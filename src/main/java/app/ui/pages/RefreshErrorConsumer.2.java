package app.ui.pages;

import app.network.ErrorHandler;

/**
 * Consumer
 */
public final class RefreshErrorConsumer<T> implements i0.a.r.b {

    public static final RefreshErrorConsumer instance = new RefreshErrorConsumer();

    @Override
    public void a(Object o) {
        Throwable it = (Throwable) o;
        j0.p.b.i.d(it, "it");
        // Any refresh failure is passed to the shared network error handler, the same as load-more
        // failures.
        ErrorHandler.handleNetworkError(it);
    }
}
