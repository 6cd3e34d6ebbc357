/*
 * Supplies the summary tab for the statistics pager. It returns a tab item whose id and label are
 * one string resource, and a SummaryFragment that receives the response's summary under
 * "KEY_DATA".
 */
package net.privilia.zhpg.ui.activity;

import androidx.fragment.app.Fragment;

import app.ui.pages.SummaryFragment;
import n.a.a.a.a.search.BaseFragment;

import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.statistics.Response;
import net.privilia.zhpg.entity.statistics.Summary;
import net.privilia.zhpg.ui.activity.StatisticsChartsActivity.TabCreator;
import net.privilia.zhpg.ui.activity.StatisticsChartsActivity.TabItem;

public final class SummaryTabCreator implements TabCreator<TabItem, Response> {
    @Override
    public TabItem createTabItem() {
        return new TabItem(R.string.statistics_tab_summary, R.string.statistics_tab_summary);
    }

    @Override
    public Fragment createFragment(Response data) {
        BaseFragment f = new SummaryFragment();
        // A null response, as on the pager's first build, leaves KEY_DATA out of the fragment
        // arguments.
        if (data != null) {
            Summary summary = data.getSummary();
            f.getArgs().putParcelable("KEY_DATA", summary);
        }
        return f;
    }
}
