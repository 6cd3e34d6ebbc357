/*
 * The close handler for the search bar. It calls clearQuery with null and false, then pops the top
 * fragment back-stack entry. It returns true, so SearchView skips its own default close handling.
 */
package app.order.review.list;

import androidx.appcompat.widget.SearchView;

public final class SearchCloseListener implements SearchView.OnCloseListener {
    public SearchCloseListener(SearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onClose() {
        SearchListActivity host = this.activity;
        int initialTab = SearchListActivity.INITIAL_TAB;
        host.getSearchViewHolder().clearQuery((CharSequence) null, false);
        this.activity.getSupportFragmentManager().popBackStack();
        return true;
    }

    public final SearchListActivity activity;
}
