/*
 * A tab listener that hides the search keyboard each time a tab is selected. It overrides only
 * onTabSelected and leaves the other callbacks to TabListener.
 */
package app.order.review.list;

import com.google.android.material.tabs.TabLayout;

import n.a.a.widget.TabListener;

public final class TabReselectListener extends TabListener {
    public TabReselectListener(SearchListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        SearchListActivity host = this.activity;
        int initialTab = SearchListActivity.INITIAL_TAB;
        host.getSearchViewHolder().hideKeyboard();
    }

    public final SearchListActivity activity;
}
