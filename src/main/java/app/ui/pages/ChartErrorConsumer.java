package app.ui.pages;

import i0.a.r.b;

import app.network.ErrorHandler;

/**
 * Sends chart load failures to the shared network error handler.
 */
public final class ChartErrorConsumer<T> implements b {
    public static final ChartErrorConsumer INSTANCE = new ChartErrorConsumer<>();

    @Override
    public void a(Object obj) {
        Throwable th = (Throwable) obj;
        j0.p.b.i.d(th, "it");
        ErrorHandler.handleNetworkError(th);
    }
}
