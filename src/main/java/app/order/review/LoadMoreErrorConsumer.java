/*
 * Serves as the error side of the load-more observer in ReviewableOrderRefreshListener. Each
 * failure goes to ErrorHandler.handleNetworkError after a Kotlin null check, which throws on a
 * null error.
 */
package app.order.review;

import app.network.ErrorHandler;

/**
 * Consume asynchronous errors and delegate to the handler.
 *
 */
public final class LoadMoreErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
    public static final LoadMoreErrorConsumer INSTANCE = new LoadMoreErrorConsumer();

    @Override
    public void accept(Throwable it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
        ErrorHandler.handleNetworkError(it);
    }

    public LoadMoreErrorConsumer() {
    }
}
