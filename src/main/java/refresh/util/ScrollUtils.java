/*
 * Static helpers for scroll-aware touch handling: they test whether a view, or the child under a
 * touch point, can scroll further, classify scrollable view types, measure a view's height outside
 * a layout pass and rethrow fatal errors. The touch-point tests walk down the view tree, moving
 * the point into each child's coordinates through isPointInChild and restoring it on the way back.
 */
package refresh.util;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ScrollingView;

public final class ScrollUtils {

    /**
     * @param target 目标view
     */
    public static boolean canScrollDownAt(View target, PointF touchPoint, boolean ignoreTouchPoint) {
        // A visible target that can still scroll in the positive direction returns false straight
        // away.
        if (target.canScrollVertically(1) && target.getVisibility() == View.VISIBLE) {
            return false;
        } else if (target instanceof ViewGroup && touchPoint != null && !isScrollable(target)) {
            ViewGroup group = (ViewGroup) target;
            View child;
            int childCount = group.getChildCount();
            PointF point = new PointF();
            for (int i = 0; i < childCount; i++) {
                child = group.getChildAt(i);
                if (isPointInChild(group, child, touchPoint.x, touchPoint.y, point)) {
                    if ("fixed".equals(child.getTag())) {
                        return false;
                    } else {
                        // The shared point is shifted into child coordinates for the recursive
                        // call and shifted back after it, so the caller's point ends unchanged.
                        touchPoint.offset(point.x, point.y);
                        boolean down = canScrollDownAt(child, touchPoint, ignoreTouchPoint);
                        touchPoint.offset(-point.x, -point.y);
                        return down;
                    }
                }
            }
        }
        // Reached for scrollable targets and when no child holds the point; ignoreTouchPoint
        // forces true, otherwise the negative-direction test decides.
        return ignoreTouchPoint || target.canScrollVertically(-1);
    }

    /**
     * @param target 目标view
     */
    public static boolean canScrollUpAt(View target, PointF touchPoint) {
        if (target.canScrollVertically(-1) && target.getVisibility() == View.VISIBLE) {
            return false;
        } else if (target instanceof ViewGroup && touchPoint != null) {
            ViewGroup group = (ViewGroup) target;
            View child;
            int childCount = group.getChildCount();
            PointF point = new PointF();
            while (childCount > 0) {
                child = group.getChildAt(childCount - 1);
                if (isPointInChild(group, child, touchPoint.x, touchPoint.y, point)) {
                    if ("fixed".equals(child.getTag())) {
                        return false;
                    } else {
                        touchPoint.offset(point.x, point.y);
                        boolean up = canScrollUpAt(child, touchPoint);
                        touchPoint.offset(-point.x, -point.y);
                        return up;
                    }
                }
                childCount--;
            }
        }
        return true;
    }

    /**
     * 是否可以继续向上滚动
     *
     * @param target 目标view
     */
    public static boolean canScrollUp(View target) {
        return target.canScrollVertically(-1);
    }

    public static boolean isNestedScrollable(View target) {
        return isScrollable(target)
                || target instanceof androidx.viewpager.widget.ViewPager
                || target instanceof NestedScrollingParent;
    }

    /**
     * 是否可以滚动
     */
    public static boolean isScrollable(View target) {
        return target instanceof AbsListView
                || target instanceof ScrollView
                || target instanceof ScrollingView
                || target instanceof WebView
                || target instanceof androidx.core.view.NestedScrollingChild
                ;
    }

    public static boolean isPointInChild(View parent, View child, float x, float y, PointF out) {
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }
        float[] point = {x, y};
        // Adding the parent's scroll and subtracting the child's left and top gives child
        // coordinates; out gets that shift, e.g. x 50, scrollX 0 and left 30 give local x 20 and
        // out.x -30.
        point[0] += parent.getScrollX() - child.getLeft();
        point[1] += parent.getScrollY() - child.getTop();
        boolean isInChild = point[0] >= 0 && point[1] >= 0 && point[0] < child.getWidth() && point[1] < child.getHeight();
        if (isInChild) {
            out.set(point[0] - x, point[1] - y);
        }
        return isInChild;
    }

    public static int measureHeight(View itemView) {
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        if (params == null) {
            // Missing layout params default to match-parent width and wrap-content height; the
            // default is not stored on the view.
            params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Against a zero parent spec, a width of zero or more measures exactly, while match-parent
        // or wrap-content measures unconstrained.
        int param = ViewGroup.getChildMeasureSpec(0, 0, params.width);
        int contentLength = params.height;
        int mode;
        int size;
        // Only a positive height is exact, so 120 measures as 120 while 0, match-parent and
        // wrap-content measure unconstrained.
        if (contentLength > 0) {
            mode = View.MeasureSpec.EXACTLY;
            size = contentLength;
        } else {
            mode = View.MeasureSpec.UNSPECIFIED;
            size = 0;
        }
        itemView.measure(param, View.MeasureSpec.makeMeasureSpec(size, mode));
        return itemView.getMeasuredHeight();
    }

    /**
     * VM errors, ThreadDeath and LinkageError are rethrown; any other throwable returns normally
     * for the caller to handle.
     */
    public static void rethrowFatal(Throwable throwable) {
        if (throwable instanceof VirtualMachineError) {
            throw (VirtualMachineError) throwable;
        }
        if (throwable instanceof ThreadDeath) {
            throw (ThreadDeath) throwable;
        }
        if (throwable instanceof LinkageError) {
            throw (LinkageError) throwable;
        }
    }
}
