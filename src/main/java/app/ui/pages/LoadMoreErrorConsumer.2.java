package app.ui.pages;

import app.network.ErrorHandler;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class LoadMoreErrorConsumer<T> implements Consumer {

    public static final LoadMoreErrorConsumer instance = new LoadMoreErrorConsumer();

    @Override
    public void accept(Object o) {
        Throwable it = (Throwable) o;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // Any load-more failure is passed to the shared network error handler.
        ErrorHandler.handleNetworkError(it);
    }
}
