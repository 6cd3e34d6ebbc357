package app.ui.pages;

import app.network.ErrorHandler;
import i0.a.r.Consumer;

/**
 * Hands failures of the search button's fetch to the shared network handler.
 */
public final class SearchErrorHandler<T> implements Consumer {
  public static final SearchErrorHandler INSTANCE = new SearchErrorHandler<>();

  @Override
  public void a(Object error) {
    Throwable it = (Throwable) error;
    ErrorHandler.handleNetworkError(it);
  }
}
