/*
 * Click handler for the tab views in a TabContainer. A click on a tab other than the selected one
 * marks it as selected, clears the selection on every sibling, records it as the container's
 * selectedView, and passes its Integer tag and child index to the container's listener. A clicked
 * view whose tag is not an Integer stops with an IllegalStateException.
 */
package n.a.a.widget;

import android.view.View;

import androidx.core.view.ViewGroupKt;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class TabClickListener implements View.OnClickListener {
    public final TabContainer container;

    @Override
    public final void onClick(View v) {
        // Clicking the already selected tab does nothing and sends no callback.
        if (!Intrinsics.areEqual(this.container.selectedView, v)) {
            Intrinsics.checkNotNullExpressionValue(v, "v");
            Object tag = v.getTag();
            Integer num = (Integer) (!(tag instanceof Integer) ? null : tag);
            Number selectedIndex = null;
            int index = 0;
            if (num != null) {
                int tagValue = num.intValue();
                Iterator<View> children = ViewGroupKt.getChildren(this.container.container).iterator();
                int childIndex = 0;
                // select the clicked child and deselect all others
                while (children.hasNext()) {
                    View child = children.next();
                    if (Intrinsics.areEqual(child, v)) {
                        selectedIndex = childIndex;
                        child.setSelected(true);
                        this.container.selectedView = child;
                    } else {
                        child.setSelected(false);
                    }
                    childIndex++;
                }
                if (selectedIndex != null) {
                    int position = selectedIndex.intValue();
                    TabContainer.OnTabSelectedListener listener = this.container.listener;
                    // The listener is optional; selection state is updated even when it is null.
                    if (listener != null) {
                        listener.onTabSelected(tagValue, position);
                    }
                }
                num.intValue();
                return;
            }
            // Finds the clicked view's child index only to put it in the error message, or "?"
            // when it is not a child.
            Iterator<View> children = ViewGroupKt.getChildren(this.container.container).iterator();
            while (true) {
                if (!children.hasNext()) {
                    throw new IllegalStateException("TabView[?] has no id");
                }
                if (Intrinsics.areEqual(children.next(), v)) {
                    break;
                }
                index++;
            }
            throw new IllegalStateException("TabView[" + index + "] has no id");
        }
    }

    public TabClickListener(TabContainer container) {
        this.container = container;
    }
}
