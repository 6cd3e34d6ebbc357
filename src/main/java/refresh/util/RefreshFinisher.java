package refresh.util;

import android.animation.ValueAnimator;
import android.view.MotionEvent;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Ends a refresh in progress. It does nothing unless the layout is in the Refreshing state and
 * both q0 and s0 are set.
 */
public class RefreshFinisher implements Runnable {
    public final SmartRefreshLayout layout;
    public final boolean noMoreData;

    public RefreshFinisher(SmartRefreshLayout layout, boolean noMoreData) {
        this.layout = layout;
        this.noMoreData = noMoreData;
    }

    @Override
    public void run() {
        if (layout.x0 != com.scwang.smartrefresh.layout.constant.RefreshState.Refreshing
                || layout.q0 == null
                || layout.s0 == null) {
            return;
        }

        // With noMoreData, S is cleared and a footer of type e is asked c(false). A false result
        // is only logged.
        if (noMoreData) {
            layout.S = false;
            if ((layout.r0 instanceof com.scwang.smartrefresh.layout.api.RefreshFooter) && !((com.scwang.smartrefresh.layout.api.RefreshFooter) layout.r0).c(false)) {
                System.out.println(("Footer:" + layout.r0 + " NoMoreData is not supported.(不支持NoMoreData，请使用ClassicsFooter或者自定义)"));
            }
        }

        layout.u(com.scwang.smartrefresh.layout.constant.RefreshState.RefreshFinish);

        int delayed = layout.q0.g(layout, noMoreData);

        // A delay of Integer.MAX_VALUE skips all of the follow-up below.
        if (delayed < Integer.MAX_VALUE) {
            if (layout.o || layout.c0) {
                // All synthetic events share one timestamp. DOWN then MOVE must precede UP so the
                // layout sees a complete gesture.
                final long time = System.currentTimeMillis();
                if (layout.o) {
                    layout.j = layout.l;
                    layout.e = 0;
                    layout.o = false;

                    SmartRefreshLayout.a(layout, MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, layout.k, layout.l + layout.c_3 - layout.b_3 * 2, 0));
                    SmartRefreshLayout.b(layout, MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, layout.k, layout.l + layout.c_3, 0));
                }
                if (layout.c0) {
                    layout.b0 = 0;
                    SmartRefreshLayout.d(layout, MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, layout.k, layout.l, 0));
                    layout.c0 = false;
                    layout.e = 0;
                }
            }

            // The sign of c_3 picks the path. Positive animates back with an optional update
            // listener, negative only animates, and zero resets directly through b(0, false) and
            // w().
            if (layout.c_3 > 0) {
                ValueAnimator.AnimatorUpdateListener listener = null;

                ValueAnimator animator = layout.h(0, delayed, layout.z, layout.g);

                if (layout.O) {
                    listener = ((com.scwang.smartrefresh.layout.impl.RefreshContentWrapper) layout.s0).e(layout.c_3);
                }

                // h may return null, so the listener is added only when both the animator and the
                // listener exist.
                if (animator != null && listener != null) {
                    animator.addUpdateListener(listener);
                }

            } else if (layout.c_3 < 0) {
                layout.h(0, delayed, layout.z, layout.g);
            } else {
                ((SmartRefreshLayout.i) layout.v0).b(0, false);
                layout.w();
            }
        }
    }
}
