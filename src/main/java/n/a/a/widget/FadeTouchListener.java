/*
 * Restores a faded view on the first ACTION_UP of a cycle. It drops the pending fade message,
 * cancels a running fade and animates alpha back to 1, then calls scheduleFadeOut to start a fresh
 * timer. It shares FadeState with the handler and the click listener, and it always returns false,
 * so the view's own touch handling and click still run.
 */
package n.a.a.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import kotlin.jvm.internal.Intrinsics;

public final class FadeTouchListener implements View.OnTouchListener {

  public final FadeController.FadeState fadeState;

  public FadeTouchListener(FadeController.FadeState fadeState) {
    this.fadeState = fadeState;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    Intrinsics.checkNotNullExpressionValue(event, "event");
    if (event.getActionMasked() == MotionEvent.ACTION_UP
        && !fadeState.touchHandled) {
      fadeState.touchHandled = true;
      fadeState.controller.handler.removeMessages(fadeState.messageId);

      ViewPropertyAnimator prevAnimator = fadeState.animator;
      if (prevAnimator != null) {
        prevAnimator.cancel();
      }
      fadeState.animator = null;
      Intrinsics.checkNotNullExpressionValue(v, "v");
      float alpha = v.getAlpha();
      // Uses the same 500 ms scale as the fade-out, measured upward: with target 0.2, a restore
      // from alpha 0.2 takes 500 ms and one from 0.6 takes 250 ms.
      long duration = (long) (500L * (1.0f - alpha) / fadeState.alphaRange);

      if (duration > 0) {
        ViewPropertyAnimator animator =
            v.animate()
                .alpha(1.0f)
                .setDuration(duration)
                .setListener(
                    new AnimatorListenerAdapter() {
                      @Override
                      public void onAnimationEnd(Animator animation) {
                        fadeState.scheduleFadeOut();
                      }
                    });
        fadeState.animator = animator;
        animator.start();
      } else {
        fadeState.scheduleFadeOut();
      }
    }

    return false;
  }
}
