package app.ui.orders;

import j0.p.b.Intrinsics;

import app.network.ErrorHandler;

import i0.a.r.Consumer;

/**
 * Error handler for the first order load; every error goes to ErrorHandler.handleNetworkError.
 */
public final class ErrorLogger<T> implements Consumer {

  public static final ErrorLogger INSTANCE = new ErrorLogger<>();

  @Override
  public void accept(Object value) {
    Throwable error = (Throwable)value;
    Intrinsics.d(error, "it");
    ErrorHandler.handleNetworkError(error);
  }
}
