/*
 * Success callback given to the observer of OrderSearchFragment's pull-to-refresh fetch.
 */
package app.ui.pages;

import io.reactivex.functions.Consumer;

public final class RefreshSuccessHandler<T> implements Consumer {
  public static final RefreshSuccessHandler INSTANCE = new RefreshSuccessHandler<>();

  // The result is ignored.
  @Override
  public void accept(Object result) {
  }
}
