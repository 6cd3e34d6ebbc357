package app.order.review;

import app.network.ErrorHandler;

public final class RefreshErrorConsumer implements i0.a.r.b<Throwable> {
    public static final RefreshErrorConsumer INSTANCE = new RefreshErrorConsumer();

    @Override
    public void a(Throwable it) {
        j0.p.b.i.d(it, "it");
        // Same handling as LoadMoreErrorConsumer for every failure of the refresh path.
        ErrorHandler.handleNetworkError(it);
    }

    public RefreshErrorConsumer() {
    }
}
