package app.ui.pages;

import i0.a.r.b;

import app.network.ErrorHandler;

/**
 * Sends photo reload failures to the shared network error handler.
 */
public final class ReloadErrorConsumer<T> implements b {
    public static final ReloadErrorConsumer INSTANCE = new ReloadErrorConsumer<>();

    @Override
    public void a(Object obj) {
        Throwable th = (Throwable) obj;
        j0.p.b.i.d(th, "it");
        ErrorHandler.handleNetworkError(th);
    }
}
