/*
 * Serves as the error side of the refresh observer: each failure goes to
 * ErrorHandler.handleNetworkError after a Kotlin null check that throws on null.
 */
package app.order.review;

import app.network.ErrorHandler;

public final class RefreshErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
    public static final RefreshErrorConsumer INSTANCE = new RefreshErrorConsumer();

    @Override
    public void accept(Throwable it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
        ErrorHandler.handleNetworkError(it);
    }

    public RefreshErrorConsumer() {
    }
}
