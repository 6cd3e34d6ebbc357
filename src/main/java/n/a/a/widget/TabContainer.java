/*
 * Holds a row of tab views in a LinearLayout, the selected tab and the selection listener, and
 * registers tabs by an int tag in tabViews. selectTab selects by tag by clicking the registered
 * view, so selection follows the same path as a user tap.
 */
package n.a.a.widget;

import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import kotlin.jvm.internal.Intrinsics;

public final class TabContainer {

    public final LinearLayout container;
    public final SparseArray<View> tabViews;
    /**
     * Updated by TabClickListener when a tab is selected.
     */
    public View selectedView;
    public OnTabSelectedListener listener;

    /** return false if 指定id的tab未定义  */
    public final boolean selectTab(int tag) {
        View tabView = this.tabViews.get(tag);
        if (tabView != null) {
            // Runs the tab view's click handling as if tapped, including any listener callback.
            tabView.performClick();
            return true;
        } else {
            return false;
        }
    }

    public interface OnTabSelectedListener {

        /**
         * Receives the tab's Integer tag and its index among the container's children.
         */
        void onTabSelected(int tag, int index);
    }

    public TabContainer(LinearLayout container) {
        Intrinsics.checkNotNullParameter(container, "mContainer");
        this.container = container;
        this.tabViews = new SparseArray<>();
    }

}
