/*
 * Error consumer for pull-to-refresh loads: it casts the value to Throwable, checks it is non-null
 * and sends it to the network error handler.
 */
package app.ui.orders;

import kotlin.jvm.internal.Intrinsics;

import app.network.ErrorHandler;

import io.reactivex.functions.Consumer;

public final class RefreshErrorLogger<T> implements Consumer {

  public static final RefreshErrorLogger INSTANCE = new RefreshErrorLogger<>();

  @Override
  public void accept(Object value) {
    Throwable error = (Throwable)value;
    Intrinsics.checkNotNullExpressionValue(error, "it");
    ErrorHandler.handleNetworkError(error);
  }
}
