/*
 * Supplies the order-info tab for the statistics pager. It returns a tab item whose id and label
 * are one string resource, and an OrderStatisticsFragment that receives the response's order info
 * under "KEY_DATA".
 */
package net.privilia.zhpg.ui.activity;

import androidx.fragment.app.Fragment;

import app.ui.pages.OrderStatisticsFragment;
import n.a.a.a.a.search.BaseFragment;

import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.statistics.OrderInfo;
import net.privilia.zhpg.entity.statistics.Response;
import net.privilia.zhpg.ui.activity.StatisticsChartsActivity.TabCreator;
import net.privilia.zhpg.ui.activity.StatisticsChartsActivity.TabItem;

public final class OrderInfoTabCreator implements TabCreator<TabItem, Response> {
    @Override
    public TabItem createTabItem() {
        return new TabItem(R.string.statistics_tab_order_info, R.string.statistics_tab_order_info);
    }

    @Override
    public Fragment createFragment(Response data) {
        BaseFragment f = new OrderStatisticsFragment();
        // With a null response, as on the pager's first build before loading, the fragment gets no
        // KEY_DATA argument.
        if (data != null) {
            OrderInfo orderInfo = data.getOrderInfo();
            f.getArgs().putParcelable("KEY_DATA", orderInfo);
        }
        return f;
    }
}
