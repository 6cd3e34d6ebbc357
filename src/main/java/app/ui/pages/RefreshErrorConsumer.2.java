package app.ui.pages;

import app.network.ErrorHandler;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Consumer
 */
public final class RefreshErrorConsumer<T> implements Consumer {

    public static final RefreshErrorConsumer instance = new RefreshErrorConsumer();

    @Override
    public void accept(Object o) {
        Throwable it = (Throwable) o;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // Any refresh failure is passed to the shared network error handler, the same as load-more
        // failures.
        ErrorHandler.handleNetworkError(it);
    }
}
