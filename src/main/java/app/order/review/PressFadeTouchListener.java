/*
 * Sets a view's alpha to 0.5 on press and back to 1.0 on release or cancel. Every path returns
 * false, so the view still processes the touch and its click listener still fires.
 */
package app.order.review;

import android.view.MotionEvent;
import android.view.View;

/**
 * Dims the touched view while it is pressed; never consumes the event.
 *
 */
public final class PressFadeTouchListener implements View.OnTouchListener {
    public static final PressFadeTouchListener INSTANCE = new PressFadeTouchListener();

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(event, "event");
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(v, "v");
                v.setAlpha(0.5F);
                break;
            case MotionEvent.ACTION_UP:
            // Cancel is handled like up so that an interrupted gesture does not leave the view
            // dimmed.
            case MotionEvent.ACTION_CANCEL:
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(v, "v");
                v.setAlpha(1.0F);
                break;
            default:
                return false;
        }

        return false;
    }

    public PressFadeTouchListener() {
    }
}
