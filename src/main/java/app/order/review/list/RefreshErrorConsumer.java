/*
 * The error callback for pull-to-refresh loading. It passes the non-null throwable to
 * ErrorHandler.handleNetworkError. RefreshCompleteAction stops the indicators separately.
 */
package app.order.review.list;

import app.network.ErrorHandler;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshErrorConsumer<T> implements Consumer<Throwable> {
    public static final RefreshErrorConsumer INSTANCE = new RefreshErrorConsumer();

    @Override
    public void accept(Throwable t) {
        Throwable it = t;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        ErrorHandler.handleNetworkError(it);
    }
}
