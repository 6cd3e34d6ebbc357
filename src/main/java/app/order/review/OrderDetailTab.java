/*
 * A tab entry for one order's flow chart. getFragment builds a new FlowChartFragment on each call
 * and stores the held order's id under KEY_ORDER_ID in its arguments. getData returns a pair that
 * holds the flow-chart title resource id in both slots.
 */
package app.order.review;

import androidx.fragment.app.Fragment;

import app.common.FragmentHolder;
import app.ui.pages.FlowChartFragment;
import n.a.a.a.a.search.BaseFragment;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import net.privilia.zhpg.df.R;

public final class OrderDetailTab implements FragmentHolder {
    public OrderDetailTab(OrderDetailHolder holder) {
        this.orderHolder = holder;
        Integer title = Integer.valueOf((int) R.string.order_detail_tab_flow_chart);
        this.tabTitle = new Pair<>(title, title);
    }

    @Override
    public Fragment getFragment() {
        BaseFragment fragment = new FlowChartFragment();
        String id = this.orderHolder.order.getId();
        // A null order id throws here, before any argument is written.
        Intrinsics.checkNotNullParameter(id, "orderId");
        fragment.getArgs().putString("KEY_ORDER_ID", id);
        return fragment;
    }

    @Override
    public Object getData() {
        return this.tabTitle;
    }

    public final OrderDetailHolder orderHolder;
    public final Pair<Integer, Integer> tabTitle;
}
