/*
 * Success callback given to the observer of the search button's fetch in OrderSearchFragment.
 */
package app.ui.pages;

import io.reactivex.functions.Consumer;

public final class SearchSuccessHandler<T> implements Consumer {
  public static final SearchSuccessHandler INSTANCE = new SearchSuccessHandler<>();

  // The result is ignored.
  @Override
  public void accept(Object result) {
  }
}
