/*
 * Error consumer for the first order load: it casts the value to Throwable, checks it is non-null
 * and passes it to the network error handler.
 */
package app.ui.orders;

import kotlin.jvm.internal.Intrinsics;

import app.network.ErrorHandler;

import io.reactivex.functions.Consumer;

public final class ErrorLogger<T> implements Consumer {

  public static final ErrorLogger INSTANCE = new ErrorLogger<>();

  @Override
  public void accept(Object value) {
    Throwable error = (Throwable)value;
    Intrinsics.checkNotNullExpressionValue(error, "it");
    ErrorHandler.handleNetworkError(error);
  }
}
