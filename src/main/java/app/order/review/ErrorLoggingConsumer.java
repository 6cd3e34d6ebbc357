package app.order.review;

import app.network.ErrorHandler;

public final class ErrorLoggingConsumer implements i0.a.r.b<Throwable> {
    public static final ErrorLoggingConsumer INSTANCE = new ErrorLoggingConsumer();

    @Override
    public void a(Throwable it) {
        j0.p.b.i.d(it, "it");
        // Same handling as the refresh and load-more error consumers: every error goes to
        // handleNetworkError.
        ErrorHandler.handleNetworkError(it);
    }

    public ErrorLoggingConsumer() {
    }
}
