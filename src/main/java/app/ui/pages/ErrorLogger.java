/*
 * Shared Rx error callback that hands each Throwable it receives to the network error handler; the
 * land survey fragment uses it for load failures.
 */
package app.ui.pages;

import io.reactivex.functions.Consumer;

import app.network.ErrorHandler;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorLogger<T> implements Consumer<Throwable> {
    public static final ErrorLogger INSTANCE = new ErrorLogger<>();

    @Override
    public void accept(Throwable it) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        ErrorHandler.handleNetworkError(it);
    }
}
