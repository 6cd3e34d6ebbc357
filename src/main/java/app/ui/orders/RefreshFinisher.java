/*
 * Action that doFinally runs after the first order load; it reports onFinish to the capsule and
 * does nothing when the capsule is null.
 */
package app.ui.orders;

import app.common.StateListener;

import io.reactivex.functions.Action;

public final class RefreshFinisher implements Action {
  public final StateListener capsule;

  @Override
  public final void run() {
    StateListener capsule = this.capsule;
    if (capsule != null) {
      capsule.onFinish();
    }

  }

  public RefreshFinisher(StateListener capsule) {
    this.capsule = capsule;
  }
}
