/*
 * Passes each Throwable that an RxJava stream reports to ErrorHandler.handleNetworkError, through
 * one shared stateless instance.
 */
package net.privilia.zhpg.ui.activity;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import app.network.ErrorHandler;

public final class ErrorLogger<T> implements Consumer<Throwable> {
	public static final ErrorLogger instance = new ErrorLogger();

	@Override
	public final void accept(Throwable it) {
		Intrinsics.checkNotNullExpressionValue(it, "it");
		ErrorHandler.handleNetworkError(it);
	}
}
