/*
 * Tab entry for an order's operation log. getData returns a pair of string resource ids for the
 * tab. getFragment builds a new FlowHistoryFragment on each call, with the factory's order id
 * stored in its arguments under KEY_ORDER_ID.
 */
package app.order.review;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.common.FragmentHolder;
import app.ui.pages.FlowHistoryFragment;
import n.a.a.a.a.search.BaseFragment;
import net.privilia.zhpg.df.R;

public final class OrderLogTab implements FragmentHolder {
    public OrderLogTab(OrderLogTabFactory orderLogTabFactory) {
        this.factory = orderLogTabFactory;
        // Both halves of the pair hold the same string resource.
        this.data = new kotlin.Pair<>(Integer.valueOf(R.string.order_detail_tab_operation_log), Integer.valueOf(R.string.order_detail_tab_operation_log));
    }

    public final OrderLogTabFactory factory;
    public final kotlin.Pair<Integer, Integer> data;

    @Override
    public Object getData() {
        return this.data;
    }

    @Override
    public Fragment getFragment() {
        BaseFragment flowHistoryFragment = new FlowHistoryFragment();
        String id = this.factory.order.getId();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "orderId");
        // getArgs attaches a new Bundle when none is set, so the id is always stored.
        Bundle args = flowHistoryFragment.getArgs();
        args.putString("KEY_ORDER_ID", id);
        return flowHistoryFragment;
    }
}
