/*
 * Base for panels bound to one view; show, hide and onResume do nothing and getHeight returns 0
 * unless a subclass overrides them.
 */
package app.ui.orders;

import android.view.View;

public abstract class BasePanel {

  public final View containerView;

  public final View rootView;

  public boolean attached;

  public void show() {
  }

  public void hide() {
  }

  public void onResume() {
  }

  public int getHeight() {
    return 0;
  }

  public BasePanel(View containerView) {
    this.containerView = containerView;
    // rootView is always the same object as containerView.
    this.rootView = this.containerView;
  }
}
