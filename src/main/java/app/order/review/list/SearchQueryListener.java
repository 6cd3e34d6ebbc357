/*
 * The query listener for the search bar. A submit hides the keyboard and pops the back stack. If
 * input is enabled, it disables input, stores the typed text as the pager's current parameter, and
 * loads page 1 with it; input is enabled again once the load ends. A submit while input is
 * disabled returns false, so searches never overlap. Text changes are consumed without any action.
 */
package app.order.review.list;

import android.text.Editable;

import androidx.appcompat.widget.SearchView;

import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

import app.common.DatedListLoader;
import n.a.a.a.a.search.SearchListFragment;
import n.a.a.a.a.search.SearchPager;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public SearchQueryListener(SearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        SearchListActivity host = this.activity;
        int initialTab = SearchListActivity.INITIAL_TAB;
        host.getSearchViewHolder().hideKeyboard();
        this.activity.getSupportFragmentManager().popBackStack();
        boolean enabled = this.activity.getSearchViewHolder().searchInput.isEnabled();
        boolean handled = false;
        if (enabled) {
            this.activity.getSearchViewHolder().setInputEnabled(false);
            SearchListFragment fragment = (SearchListFragment) this.activity.fragmentHolder.getValue();
            // The query is read from the input field, not from the query argument; a null Editable
            // gives an empty query.
            Editable param = this.activity.getSearchViewHolder().searchInput.getText();
            String text;
            if (param == null || (text = param.toString()) == null) {
                text = "";
            }

            Intrinsics.checkNotNullParameter(text, "query");
            DatedListLoader loader = (SearchPager) fragment.viewModel.getValue();
            loader.currentParam = text;
            // doFinally enables input again after success or error, so one failed search does not
            // lock the field.
            loader.load(1, text).doFinally(new Action() {
                @Override
                public final void run() {
                    SearchQueryListener.this.activity.getSearchViewHolder().setInputEnabled(true);
                }
            }).subscribe(this.activity.getDisposables().createSingleObserver(SearchSuccessConsumer.INSTANCE, SearchErrorConsumer.INSTANCE));
            handled = true;
        }
        return handled;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        Intrinsics.checkNotNullParameter(newText, "newText");
        return true;
    }

    public final SearchListActivity activity;
}
