package app.order.review.list;

import app.network.ErrorHandler;
import i0.a.r.Consumer;
import j0.p.b.Intrinsics;

/**
 * Sends a failed refresh to the shared network error handler.
 */
public final class RefreshErrorConsumer<T> implements Consumer<Throwable> {
    public static final RefreshErrorConsumer INSTANCE = new RefreshErrorConsumer();

    @Override
    public void accept(Throwable t) {
        Throwable it = t;
        Intrinsics.d(it, "it");
        ErrorHandler.handleNetworkError(it);
    }
}
