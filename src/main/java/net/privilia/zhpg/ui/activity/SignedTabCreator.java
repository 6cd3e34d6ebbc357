/*
 * Supplies the signed tab for the statistics pager. It returns a tab item whose id and label are
 * one string resource, and a SignedListFragment that receives the response's signed-info list
 * under "KEY_ITEMS".
 */
package net.privilia.zhpg.ui.activity;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.ui.pages.SignedListFragment;
import n.a.a.a.a.search.BaseFragment;

import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.statistics.Response;
import net.privilia.zhpg.entity.statistics.SignedInfo;
import net.privilia.zhpg.ui.activity.StatisticsChartsActivity.TabCreator;
import net.privilia.zhpg.ui.activity.StatisticsChartsActivity.TabItem;

public final class SignedTabCreator implements TabCreator<TabItem, Response> {
    @Override
    public TabItem createTabItem() {
        return new TabItem(R.string.statistics_tab_signed, R.string.statistics_tab_signed);
    }

    @Override
    public Fragment createFragment(Response data) {
        BaseFragment f = new SignedListFragment();
        // With a null response, as on the pager's first build before loading, the fragment gets no
        // KEY_ITEMS argument.
        if (data != null) {
            ArrayList<SignedInfo> signedInfoList = data.getSignedInfoList();
            f.getArgs().putParcelableArrayList("KEY_ITEMS", signedInfoList);
        }
        return f;
    }
}
