/*
 * Error callback for the search button's fetch in OrderSearchFragment; failures go to the shared
 * network error handler.
 */
package app.ui.pages;

import app.network.ErrorHandler;
import io.reactivex.functions.Consumer;

public final class SearchErrorHandler<T> implements Consumer {
  public static final SearchErrorHandler INSTANCE = new SearchErrorHandler<>();

  @Override
  public void accept(Object error) {
    Throwable it = (Throwable) error;
    ErrorHandler.handleNetworkError(it);
  }
}
