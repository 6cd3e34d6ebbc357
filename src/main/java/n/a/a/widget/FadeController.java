/*
 * Lets any number of views share one fade scheme: attachFade wraps each view in a FadeState, keyed
 * by a unique message id, which installs touch and click listeners on it. Nothing fades until
 * reset or resetAll calls scheduleFadeOut on every state, which raises the view to full alpha and
 * posts a delayed message on a main-looper Handler; when that message arrives the handler animates
 * the view down. A touch cancels the pending fade, animates the view back up and schedules the
 * next fade-out.
 */
package n.a.a.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fades attached views down to a target alpha two seconds after they were last shown fully.
 */
public final class FadeController {

  /**
   * Static, so message ids stay distinct across every controller in the process; incrementAndGet
   * makes the first id 1.
   */
  public static AtomicInteger idGenerator = new AtomicInteger(0);

  /**
   * One handler per controller, bound to the main looper, so fade messages and the animations they
   * start run on the UI thread.
   */
  public final FadeHandler handler = new FadeHandler(Looper.getMainLooper());
  /**
   * Keyed by messageId; resetAll walks it to restart the timer of every attached view.
   */
  public final SparseArray<FadeState> states = new SparseArray<>();

  public final void attachFade(View view, View.OnClickListener listener) {
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(listener, "listener");
    // The 4 in mask_toll makes FadeState ignore the 0.0f argument and use 0.2 as the target alpha.
    // The view does not begin fading until reset or a touch.
    FadeState state = new FadeState(view, listener, 0.0f, 4);
    states.put(state.messageId, state);
  }

  // The names the protocol page uses.
  public final void attach(View view, View.OnClickListener listener) {
    attachFade(view, listener);
  }

  public final void reset() {
    resetAll();
  }

  public final void resetAll() {
    SparseArray<FadeState> stateArray = states;
    int size = stateArray.size();

    for (int index = 0; index < size; ++index) {
      stateArray.keyAt(index);
      FadeState state = stateArray.valueAt(index);
      state.scheduleFadeOut();
    }
  }

  public final class FadeState {

    /**
     * Equals 1 minus targetAlpha; both fade directions divide by it to scale their 500 ms duration
     * to the distance left.
     */
    public final float alphaRange;

    public final float targetAlpha;
    public final View view;

    /**
     * True while a fade-out animation runs, so another fade message for this state is ignored;
     * cleared when that animation ends, when it is skipped and by scheduleFadeOut.
     */
    public boolean fading;
    public ViewPropertyAnimator animator;

    /**
     * Set on the first ACTION_UP of a restore, so further touches are ignored until
     * scheduleFadeOut clears it.
     */
    public boolean touchHandled;

    final FadeController controller;

    /**
     * Serves as both the SparseArray key and the Message what, so removeMessages(messageId) drops
     * only this view's pending fade.
     */
    public final int messageId;

    public FadeState(View view, final View.OnClickListener listener, float targetAlpha, int mask_toll) {
      if ((mask_toll & 4) != 0) {
        targetAlpha = 0.2f;
      }

      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.view = view;
      this.targetAlpha = targetAlpha;

      controller = FadeController.this;
      messageId = FadeController.idGenerator.incrementAndGet();

      alphaRange = 1.0f - targetAlpha;

      // Both listeners hold this state and replace any listeners the view already had; the touch
      // listener restarts the cycle and the click listener filters clicks by alpha.
      view.setOnTouchListener(new FadeTouchListener(this));

      view.setOnClickListener(new FadeClickListener(this, listener));
    }

    // Shows the view fully and queues the delayed fade-out.
    public final void scheduleFadeOut() {
      // The pending message and any running animation are cleared before alpha is forced to 1, so
      // no earlier fade can dim the view after the new timer starts.
      controller.handler.removeMessages(messageId);
      if (animator != null) {
        animator.cancel();
        animator = null;
      }
      fading = false;
      view.setAlpha(1.0f);
      // The state travels as the message object, and the handler reads it back to know which view
      // to fade.
      Message m = controller.handler.obtainMessage(messageId, this);
      controller.handler.sendMessageDelayed(m, 2000L);

      touchHandled = false;
    }
  }

  public static final class FadeHandler extends Handler {

    public FadeHandler(Looper looper) {
      super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
      Intrinsics.checkNotNullParameter(msg, "msg");
      Object obj = msg.obj;
      FadeState state = null;
      if (obj instanceof FadeState) {
        state = (FadeState) obj;
      }
      final FadeController.FadeState state2 = state;
      // Messages that carry no FadeState are ignored, as are those for a state already fading.
      if (state2 != null && !state2.fading) {
        state2.fading = true;

        removeMessages(state2.messageId);

        View v = state2.view;
        float alpha = v.getAlpha();
        float a0 = state2.targetAlpha;
        // Scales 500 ms by the alpha still to lose. Example with target 0.2: from alpha 1 the fade
        // takes 500 * 0.8 / 0.8 = 500 ms, and from 0.6 it takes 250 ms.
        long duration = (long) (500L * (alpha - a0) / state2.alphaRange);

        if (duration > 0) {
          state2.animator =
              v.animate()
                  .alpha(state2.targetAlpha)
                  .setDuration(duration)
                  .setListener(new FadeAnimatorListener(v, state2));

          state2.animator.start();
        } else {
          // A view already at or below its target is set to it directly, and fading is cleared
          // here because no animation will end to clear it.
          v.setAlpha(a0);
          state2.fading = false;
        }
      }
    }

    /**
     * Records whether its fade-out was cancelled, because a cancelled animator still reports
     * onAnimationEnd after onAnimationCancel.
     */
    public static final class FadeAnimatorListener extends AnimatorListenerAdapter {

      public final View view;
      public final FadeState state;

      public FadeAnimatorListener(View view, FadeController.FadeState state) {

        this.view = view;
        this.state = state;
      }

      public boolean canceled;

      @Override
      public void onAnimationCancel(Animator animation) {
        this.canceled = true;
      }

      @Override
      public void onAnimationEnd(Animator animation) {

        // Snaps to the exact target when the fade ran to its end (a fade that a tap cancelled keeps
        // the alpha it reached, so the tap's click passes) and clears fading so a later fade
        // message is acted on.
        if (!this.canceled) {
          this.view.setAlpha(this.state.targetAlpha);
        }

        this.state.fading = false;
      }
    }
  }
}
