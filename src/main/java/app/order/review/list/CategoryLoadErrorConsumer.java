package app.order.review.list;

import app.network.ErrorHandler;
import i0.a.r.Consumer;
import j0.p.b.Intrinsics;

/**
 * Reports a failed category load through the shared network error handler.
 */
public final class CategoryLoadErrorConsumer<T> implements Consumer<Throwable> {
    public static final CategoryLoadErrorConsumer INSTANCE = new CategoryLoadErrorConsumer();

    @Override
    public void accept(Throwable t) {
        Throwable it = t;
        Intrinsics.d(it, "it");
        ErrorHandler.handleNetworkError(it);
    }
}
