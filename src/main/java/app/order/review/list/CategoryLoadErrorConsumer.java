/*
 * The error callback for the category load. It checks that the throwable is non-null and passes it
 * to ErrorHandler.handleNetworkError. The shared INSTANCE holds no state.
 */
package app.order.review.list;

import app.network.ErrorHandler;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryLoadErrorConsumer<T> implements Consumer<Throwable> {
    public static final CategoryLoadErrorConsumer INSTANCE = new CategoryLoadErrorConsumer();

    @Override
    public void accept(Throwable t) {
        Throwable it = t;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        ErrorHandler.handleNetworkError(it);
    }
}
