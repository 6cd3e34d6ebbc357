/*
 * Error callback for the photo reload: each Throwable it receives is cast and passed to
 * ErrorHandler.handleNetworkError. It holds no state, so one shared instance is used.
 */
package app.ui.pages;

import io.reactivex.functions.Consumer;

import app.network.ErrorHandler;
import kotlin.jvm.internal.Intrinsics;

public final class ReloadErrorConsumer<T> implements Consumer {
    public static final ReloadErrorConsumer INSTANCE = new ReloadErrorConsumer<>();

    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullExpressionValue(th, "it");
        ErrorHandler.handleNetworkError(th);
    }
}
