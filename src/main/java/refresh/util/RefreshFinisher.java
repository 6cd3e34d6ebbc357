/*
 * Ends an active pull-to-refresh on a SmartRefreshLayout when run, working directly on the
 * layout's fields. It moves the state to RefreshFinish and asks the header for a delay. It then
 * ends any drag or nested scroll with synthetic touch events and brings the spinner offset back to
 * zero.
 */
package refresh.util;

import android.animation.ValueAnimator;
import android.view.MotionEvent;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RefreshFinisher implements Runnable {
    public final SmartRefreshLayout layout;
    public final boolean noMoreData;

    public RefreshFinisher(SmartRefreshLayout layout, boolean noMoreData) {
        this.layout = layout;
        this.noMoreData = noMoreData;
    }

    @Override
    public void run() {
        // Does nothing unless the layout is refreshing and has both a header and content.
        if (layout.mState != com.scwang.smartrefresh.layout.constant.RefreshState.Refreshing
                || layout.mRefreshHeader == null
                || layout.mRefreshContent == null) {
            return;
        }

        // With the flag set, the layout's footer no-more-data flag is cleared and the footer is
        // asked to clear its own; a footer returning false is reported on standard output.
        if (noMoreData) {
            layout.mFooterNoMoreData = false;
            if ((layout.mRefreshFooter instanceof com.scwang.smartrefresh.layout.api.RefreshFooter) && !((com.scwang.smartrefresh.layout.api.RefreshFooter) layout.mRefreshFooter).setNoMoreData(false)) {
                System.out.println(("Footer:" + layout.mRefreshFooter + " NoMoreData is not supported.(不支持NoMoreData，请使用ClassicsFooter或者自定义)"));
            }
        }

        layout.notifyStateChanged(com.scwang.smartrefresh.layout.constant.RefreshState.RefreshFinish);

        // The header's value becomes the delay handed to animSpinner; Integer.MAX_VALUE skips
        // every step below.
        int delayed = layout.mRefreshHeader.onFinish(layout, noMoreData);

        if (delayed < Integer.MAX_VALUE) {
            if (layout.mIsBeingDragged || layout.mNestedInProgress) {
                final long time = System.currentTimeMillis();
                if (layout.mIsBeingDragged) {
                    // Resetting the touch origin to the last touch point lets the DOWN then MOVE
                    // pair re-anchor the drag at the current spinner offset, the DOWN sitting two
                    // touch slops short of it.
                    layout.mTouchY = layout.mLastTouchY;
                    layout.mTouchSpinner = 0;
                    layout.mIsBeingDragged = false;

                    layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, layout.mLastTouchX, layout.mTouchY + layout.mSpinner - layout.mTouchSlop * 2, 0));
                    layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, layout.mLastTouchX, layout.mTouchY + layout.mSpinner, 0));
                }
                if (layout.mNestedInProgress) {
                    layout.mTotalUnconsumed = 0;
                    // The UP event goes out while mNestedInProgress is still true; the flag is
                    // cleared only afterwards.
                    layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, layout.mLastTouchX, layout.mTouchY, 0));
                    layout.mNestedInProgress = false;
                    layout.mTouchSpinner = 0;
                }
            }

            if (layout.mSpinner > 0) {
                ValueAnimator.AnimatorUpdateListener listener = null;

                ValueAnimator animator = layout.animSpinner(0, delayed, layout.mReboundInterpolator, layout.mReboundDuration);

                if (layout.mEnableScrollContentWhenRefreshed) {
                    listener = ((com.scwang.smartrefresh.layout.impl.RefreshContentWrapper) layout.mRefreshContent).scrollContentWhenFinished(layout.mSpinner);
                }

                // animSpinner may return null, and then the content scroll listener is not
                // attached.
                if (animator != null && listener != null) {
                    animator.addUpdateListener(listener);
                }

            } else if (layout.mSpinner < 0) {
                layout.animSpinner(0, delayed, layout.mReboundInterpolator, layout.mReboundDuration);
            } else {
                // With a zero offset there is nothing to animate, so the spinner and status are
                // reset at once.
                layout.mKernel.moveSpinner(0, false);
                layout.resetStatus();
            }
        }
    }
}
