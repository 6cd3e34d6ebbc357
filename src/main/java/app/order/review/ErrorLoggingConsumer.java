/*
 * Passes each RxJava error to ErrorHandler.handleNetworkError and is shared as one stateless
 * instance; it acts the same as the refresh and load-more error consumers.
 */
package app.order.review;

import app.network.ErrorHandler;

public final class ErrorLoggingConsumer implements io.reactivex.functions.Consumer<Throwable> {
    public static final ErrorLoggingConsumer INSTANCE = new ErrorLoggingConsumer();

    @Override
    public void accept(Throwable it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
        ErrorHandler.handleNetworkError(it);
    }

    public ErrorLoggingConsumer() {
    }
}
