/*
 * Handles tab selection on the task list, where tabs carry Integer ids in their tags, and
 * remembers the position of the last list tab in selectedTab. The constructor reads the current
 * selection, so the tabs view must already exist. Tabs without an Integer tag are ignored.
 */
package app.ui.pages;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import n.a.a.widget.SearchBarController;
import n.a.a.widget.TabListener;
import kotlin.jvm.internal.Intrinsics;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.ui.activity.StatisticsChartsActivity;

public final class TabSelectListener extends TabListener {

    public TabSelectListener(TaskListFragment fragment, SearchBarController controller) {
        this.fragment = fragment;
        this.controller = controller;
        TabLayout tabs = (TabLayout) fragment.findCachedViewById(R.id.tabs);
        selectedTab = tabs.getSelectedTabPosition();
    }

    public final TaskListFragment fragment;
    public final SearchBarController controller;
    public int selectedTab;

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Object item = tab != null ? tab.getTag() : null;
        Integer id = item instanceof Integer ? (Integer) item : null;
        if (id != null) {
            int id1 = id;
            // Selecting the tracked tab again returns early, which also absorbs the callback fired
            // by select() in case 4.
            if (Intrinsics.areEqual(tab, ((TabLayout) fragment.findCachedViewById(R.id.tabs))
                    .getTabAt(selectedTab))) {
                return;
            }
            controller.clear();
            // Ids 1 to 3 are list tabs: the search bar is cleared and the RecyclerView gets the
            // selected section's adapter. Id 4 only launches the charts screen. Any other id
            // throws.
            switch (id1) {
                case 1:
                case 2:
                case 3: {
                    selectedTab = tab.getPosition();
                    RecyclerView itemList = (RecyclerView) fragment.findCachedViewById(R.id.items);
                    TaskListFragment.OrderListSection page = fragment.getSelectedTabItem();
                    itemList.setAdapter(page != null ? page.adapter : null);
                    break;
                } case 4: {
                    // The previously tracked list tab is reselected so the charts tab never stays
                    // selected.
                    TabLayout.Tab sel = ((TabLayout) fragment.findCachedViewById(R.id.tabs))
                            .getTabAt(selectedTab);
                    if (sel != null) {
                        sel.select();
                    }
                    Context ctx = fragment.getContext();
                    if (ctx != null) {
                        ctx.startActivity(new Intent(ctx, StatisticsChartsActivity.class));
                    }
                    break;
                } default: {
                    throw new IllegalArgumentException("Unknown tab id: " + id1);
                }
            }
        }
    }
}
