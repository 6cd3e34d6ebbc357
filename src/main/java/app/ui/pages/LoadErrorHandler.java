/*
 * Error callback for OrderSearchFragment's load-more request; the failure goes to the shared
 * network error handler.
 */
package app.ui.pages;

import app.network.ErrorHandler;
import io.reactivex.functions.Consumer;

public final class LoadErrorHandler<T> implements Consumer {
  public static final LoadErrorHandler INSTANCE = new LoadErrorHandler<>();

  @Override
  public void accept(Object error) {
    Throwable it = (Throwable) error;
    ErrorHandler.handleNetworkError(it);
  }
}
