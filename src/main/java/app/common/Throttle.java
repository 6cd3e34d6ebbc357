/*
 * Rate-limits an action: mark records the current elapsed-realtime clock, and isIntervalElapsed
 * compares against it.
 */
package app.common;

import android.os.SystemClock;

public final class Throttle {
    public long lastTime;
    public long period;

    public Throttle(long period) {
        this.period = period;
        // Periods under one second are raised, so new Throttle(300) waits 1000 ms.
        if (period < 1000) {
            this.period = 1000;
        }
    }

    public final boolean isIntervalElapsed() {
        // Strictly greater: exactly period ms after mark still returns false.
        return SystemClock.elapsedRealtime() - this.lastTime > this.period;
    }

    public final void mark() {
        this.lastTime = SystemClock.elapsedRealtime();
    }

    // The same two checks under the names other callers use.
    public final boolean canClick() {
        return isIntervalElapsed();
    }

    public final void markClicked() {
        mark();
    }

    public final boolean isReady() {
        return isIntervalElapsed();
    }

    public final void restart() {
        mark();
    }
}
