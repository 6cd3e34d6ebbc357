package app.order.review;

import app.network.ErrorHandler;

/**
 * Consume asynchronous errors and delegate to the handler.
 *
 */
public final class LoadMoreErrorConsumer implements i0.a.r.b<Throwable> {
    public static final LoadMoreErrorConsumer INSTANCE = new LoadMoreErrorConsumer();

    @Override
    public void a(Throwable it) {
        j0.p.b.i.d(it, "it");
        // Same handling as RefreshErrorConsumer, so both paths report failures identically.
        ErrorHandler.handleNetworkError(it);
    }

    public LoadMoreErrorConsumer() {
    }
}
