/*
 * An Rx map step that turns a loaded category list into tabs on a SearchListActivity. A non-empty
 * list shows the tab strip and links it to the pager. It rebuilds one custom tab and one pager
 * item per category, picks fixed or scrollable mode from the screen width, and returns true. A
 * null or empty list hides the strip, empties the tabs and the pager, and returns false. Every
 * view comes from the activity's view cache, and the pager items go into the activity's single
 * shared adapter.
 */
package app.order.review.list;

import android.content.res.Resources;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import app.common.Box;
import net.privilia.zhpg.entity.ContentCategory;
import net.privilia.zhpg.widget.ViewPager;

public final class CategoriesTabsBinder<T, R> implements Function<Box<List<? extends ContentCategory>>, Boolean> {

    public CategoriesTabsBinder(SearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean apply(Box<List<? extends ContentCategory>> b) {
        Intrinsics.checkNotNullParameter(b, "b");
        Boolean result;
        // A null list inside the Box takes the same branch as an empty one.
        List categories = b.value;

        if (categories != null && !categories.isEmpty()) {
            TabLayout tabsView = (TabLayout) this.activity.findCachedView(net.privilia.zhpg.df.R.id.tabs);
            Intrinsics.checkNotNullExpressionValue(tabsView, "tabs");
            tabsView.setVisibility(View.VISIBLE);
            // Pager items are collected here and handed to the adapter only after the loop, so the
            // adapter changes once with the full list.
            List tabItems = new ArrayList();
            ((TabLayout) this.activity.findCachedView(net.privilia.zhpg.df.R.id.tabs))
                    .setupWithViewPager((ViewPager) this.activity.findCachedView(net.privilia.zhpg.df.R.id.pager), false);
            ((TabLayout) this.activity.findCachedView(net.privilia.zhpg.df.R.id.tabs)).removeAllTabs();
            // The strip was emptied by removeAllTabs just above, so each category adds exactly one
            // tab, in list order.
            for (ContentCategory cat : (List<ContentCategory>) categories) {
                tabItems.add(this.activity.createTabItem(cat));
                TabLayout layout = (TabLayout) this.activity.findCachedView(net.privilia.zhpg.df.R.id.tabs);
                String name = cat.getName();
                TabLayout view = (TabLayout) this.activity.findCachedView(net.privilia.zhpg.df.R.id.tabs);
                Intrinsics.checkNotNullExpressionValue(view, "tabs");
                TabLayout.Tab tab = view.newTab();
                Intrinsics.checkNotNullExpressionValue(tab, "tabs.newTab()");
                View tabView = this.activity.getLayoutInflater().inflate(
                        net.privilia.zhpg.df.R.layout.custom_tab,
                        (TabLayout) this.activity.findCachedView(net.privilia.zhpg.df.R.id.tabs),
                        false
                );
                // The custom_tab layout is inflated against the strip but not attached; the tab
                // gets its name as text and the layout as its custom view.
                if (tabView != null) {
                    tab.setText(name);
                } else {
                    tabView = null;
                }
                tab.setCustomView(tabView);
                // Only the first tab added to the empty strip is selected; later tabs are added
                // unselected.
                layout.addTab(tab, layout.getTabCount() == 0);
            }

            Resources resources = this.activity.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "resources");
            int screenWidth = resources.getDisplayMetrics().widthPixels;
            TabLayout modeLayout = (TabLayout) this.activity.findCachedView(net.privilia.zhpg.df.R.id.tabs);
            Intrinsics.checkNotNullExpressionValue(modeLayout, "tabs");
            TabLayout countLayout = (TabLayout) this.activity.findCachedView(net.privilia.zhpg.df.R.id.tabs);
            Intrinsics.checkNotNullExpressionValue(countLayout, "tabs");
            // Example: 5 tabs at a 120 px minimum need 600 px, less than a 1080 px screen, so mode
            // 1 (fixed) is chosen; 10 tabs need 1200 px and get mode 0 (scrollable).
            float totalTabsWidth = (float)countLayout.getTabCount() * (Float)this.activity.minTabWidth.getValue();
            // Fixed tabs when all of them fit on screen, scrollable otherwise.
            int tabMode = totalTabsWidth < (float)screenWidth ? 1 : 0;
            modeLayout.setTabMode(tabMode);

            SearchListActivity.CategoryPagerAdapter adapter = (SearchListActivity.CategoryPagerAdapter) this.activity.tabAdapter.getValue();
            // Replacing the list contents and then calling notifyDataSetChanged makes the pager
            // rebuild its pages from the new items.
            adapter.tabItems.clear();
            adapter.tabItems.addAll(tabItems);
            adapter.notifyDataSetChanged();
            result = Boolean.TRUE;
        } else {
            TabLayout tabsView = (TabLayout) this.activity.findCachedView(net.privilia.zhpg.df.R.id.tabs);
            Intrinsics.checkNotNullExpressionValue(tabsView, "tabs");
            tabsView.setVisibility(View.GONE);
            ((TabLayout) this.activity.findCachedView(net.privilia.zhpg.df.R.id.tabs)).removeAllTabs();
            // The adapter is emptied as well, so the pager shows no pages while the strip is
            // hidden.
            SearchListActivity.CategoryPagerAdapter adapter = (SearchListActivity.CategoryPagerAdapter) this.activity.tabAdapter.getValue();
            adapter.tabItems.clear();
            adapter.notifyDataSetChanged();
            // False marks that no tabs were built; the success consumer in SearchListActivity
            // ignores the value.
            result = Boolean.FALSE;
        }
        return result;
    }

    public final SearchListActivity activity;
}
