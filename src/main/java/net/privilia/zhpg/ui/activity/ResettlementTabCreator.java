/*
 * Supplies the resettlement tab for the statistics pager. It returns a tab item whose id and label
 * are one string resource, and a ResettlementChartFragment that receives the response's
 * resettlement data under "KEY_DATA".
 */
package net.privilia.zhpg.ui.activity;

import androidx.fragment.app.Fragment;

import app.ui.pages.ResettlementChartFragment;
import n.a.a.a.a.search.BaseFragment;

import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.statistics.Resettlement;
import net.privilia.zhpg.entity.statistics.Response;
import net.privilia.zhpg.ui.activity.StatisticsChartsActivity.TabCreator;
import net.privilia.zhpg.ui.activity.StatisticsChartsActivity.TabItem;

/**
 * 安置情况 页面
 */
public final class ResettlementTabCreator implements TabCreator<TabItem, Response> {
    @Override
    public TabItem createTabItem() {
        return new TabItem(R.string.statistics_tab_resettlement, R.string.statistics_tab_resettlement);
    }

    @Override
    public Fragment createFragment(Response data) {
        BaseFragment f = new ResettlementChartFragment();
        // With a null response, which the pager passes before statistics load, the fragment's
        // arguments get no KEY_DATA entry.
        if (data != null) {
            Resettlement resettlement = data.getResettlement();
            f.getArgs().putParcelable("KEY_DATA", resettlement);
        }
        return f;
    }
}
