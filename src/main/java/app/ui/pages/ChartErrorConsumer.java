/*
 * Error callback for the chart request: each Throwable it receives is cast and passed to
 * ErrorHandler.handleNetworkError. It keeps no state, so one shared instance serves every
 * subscriber.
 */
package app.ui.pages;

import io.reactivex.functions.Consumer;

import app.network.ErrorHandler;
import kotlin.jvm.internal.Intrinsics;

public final class ChartErrorConsumer<T> implements Consumer {
    public static final ChartErrorConsumer INSTANCE = new ChartErrorConsumer<>();

    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullExpressionValue(th, "it");
        ErrorHandler.handleNetworkError(th);
    }
}
