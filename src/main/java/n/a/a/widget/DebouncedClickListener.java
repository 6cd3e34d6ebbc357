/*
 * Click listener that drops clicks arriving too soon after the last accepted one, passing only
 * accepted clicks to onSafeClick.
 */
package n.a.a.widget;

import android.view.View;

import app.common.Throttle;

public abstract class DebouncedClickListener implements View.OnClickListener {

    /**
     * Built with an interval of 1000L; each listener instance keeps its own limiter.
     */
    public final Throttle clickLimiter = new Throttle(1000L);

    public abstract void onSafeClick(View v);

    @Override
    public void onClick(View v) {
        if (clickLimiter.isIntervalElapsed()) {
            // The time is marked before onSafeClick runs, so a click made during the handler is
            // measured from this one.
            clickLimiter.mark();
            onSafeClick(v);
        }
    }
}
