/*
 * Error callback for OrderSearchFragment's pull-to-refresh fetch; the failure goes to the shared
 * network error handler.
 */
package app.ui.pages;

import app.network.ErrorHandler;
import io.reactivex.functions.Consumer;

public final class RefreshErrorHandler<T> implements Consumer {
  public static final RefreshErrorHandler INSTANCE = new RefreshErrorHandler<>();

  @Override
  public void accept(Object error) {
    Throwable it = (Throwable) error;
    ErrorHandler.handleNetworkError(it);
  }
}
