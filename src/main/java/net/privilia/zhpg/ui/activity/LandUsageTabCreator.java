/*
 * Supplies the land-usage tab for the statistics pager. It returns a tab item whose id and label
 * are one string resource, and a LandUsageChartFragment that receives the response's land-usage
 * list under "KEY_ITEMS".
 */
package net.privilia.zhpg.ui.activity;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.ui.pages.LandUsageChartFragment;
import n.a.a.a.a.search.BaseFragment;

import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.statistics.LandUsage;
import net.privilia.zhpg.entity.statistics.Response;
import net.privilia.zhpg.ui.activity.StatisticsChartsActivity.TabCreator;
import net.privilia.zhpg.ui.activity.StatisticsChartsActivity.TabItem;

/**
 * 用地情况 页面
 */
public final class LandUsageTabCreator implements TabCreator<TabItem, Response> {
    @Override
    public TabItem createTabItem() {
        return new TabItem(R.string.statistics_tab_land_usage, R.string.statistics_tab_land_usage);
    }

    @Override
    public Fragment createFragment(Response data) {
        BaseFragment f = new LandUsageChartFragment();
        // A null response, which the pager passes before statistics have loaded, leaves KEY_ITEMS
        // unset. A non-null response puts its list in as is, null included.
        if (data != null) {
            ArrayList<LandUsage> landUsage = data.getLandUsage();
            f.getArgs().putParcelableArrayList("KEY_ITEMS", landUsage);
        }
        return f;
    }
}
