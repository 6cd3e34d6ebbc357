/*
 * Keeps the pager in step with the tab strip: selecting a tab moves the ViewPager to the same
 * position without animation, and a null tab is ignored.
 */
package app.order.review;

import com.google.android.material.tabs.TabLayout;

import n.a.a.widget.TabListener;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.ui.activity.OrderDetailActivity;
import net.privilia.zhpg.widget.ViewPager;

public final class OrderDetailTabListener extends TabListener {
    public final OrderDetailActivity activity;

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            int position = tab.getPosition();
            ((ViewPager)this.activity.findCachedView(R.id.pager)).setCurrentItem(position, false);
        }
    }

    public OrderDetailTabListener(OrderDetailActivity activity) {
        super();
        this.activity = activity;
    }
}
