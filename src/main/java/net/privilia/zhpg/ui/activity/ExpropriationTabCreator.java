/*
 * Supplies the expropriation tab for the statistics pager. It returns a tab item whose id and
 * label are the same string resource, and an ExpropriationStatisticsFragment that receives the
 * response's expropriation data under "KEY_DATA".
 */
package net.privilia.zhpg.ui.activity;

import androidx.fragment.app.Fragment;

import app.ui.pages.ExpropriationStatisticsFragment;
import n.a.a.a.a.search.BaseFragment;

import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.statistics.Expropriation;
import net.privilia.zhpg.entity.statistics.Response;
import net.privilia.zhpg.ui.activity.StatisticsChartsActivity.TabCreator;
import net.privilia.zhpg.ui.activity.StatisticsChartsActivity.TabItem;

public final class ExpropriationTabCreator implements TabCreator<TabItem, Response> {
    @Override
    public TabItem createTabItem() {
        return new TabItem(R.string.statistics_tab_expropriation, R.string.statistics_tab_expropriation);
    }

    @Override
    public Fragment createFragment(Response data) {
        BaseFragment f = new ExpropriationStatisticsFragment();
        // StatisticsChartsActivity first builds its pager with a null response, so in that case
        // KEY_DATA is left unset in the fragment arguments.
        if (data != null) {
            Expropriation expropriation = data.getExpropriation();
            f.getArgs().putParcelable("KEY_DATA", expropriation);
        }
        return f;
    }
}
