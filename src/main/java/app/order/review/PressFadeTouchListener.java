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
        j0.p.b.i.d(event, "event");
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                j0.p.b.i.d(v, "v");
                v.setAlpha(0.5F);
                break;
            case MotionEvent.ACTION_UP:
                j0.p.b.i.d(v, "v");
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
