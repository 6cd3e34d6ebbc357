package app.ui.orders;

import j0.p.b.Intrinsics;

import app.network.ErrorHandler;

import i0.a.r.Consumer;

/**
 * Error handler for pull-to-refresh loads; it does the same as ErrorLogger.
 */
public final class RefreshErrorLogger<T> implements Consumer {

  public static final RefreshErrorLogger INSTANCE = new RefreshErrorLogger<>();

  @Override
  public void accept(Object value) {
    Throwable error = (Throwable)value;
    Intrinsics.d(error, "it");
    ErrorHandler.handleNetworkError(error);
  }
}
