/*
 * Success callback given to the observer of OrderSearchFragment's load-more request.
 */
package app.ui.pages;

import io.reactivex.functions.Consumer;

public final class LoadSuccessHandler<T> implements Consumer {
  public static final LoadSuccessHandler INSTANCE = new LoadSuccessHandler<>();

  // The result is ignored.
  @Override
  public void accept(Object result) {
  }
}
