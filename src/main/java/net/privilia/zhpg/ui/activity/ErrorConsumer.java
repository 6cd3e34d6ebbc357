/*
 * Passes each Throwable reported by an Rx subscription to ErrorHandler.handleNetworkError. Its
 * shared INSTANCE is the error callback in AttachmentsActivity.
 */
package net.privilia.zhpg.ui.activity;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import app.network.ErrorHandler;

public final class ErrorConsumer<T> implements Consumer<Throwable> {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    @Override
    public void accept(Throwable th) {
        Intrinsics.checkNotNullExpressionValue(th, "it");
        ErrorHandler.handleNetworkError(th);
    }
}
