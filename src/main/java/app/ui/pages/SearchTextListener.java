/*
 * Starts a search when a query is submitted. The keyboard is hidden, and if the input is still
 * enabled it is disabled and the refresh layout is told to refresh automatically.
 */
package app.ui.pages;

import androidx.appcompat.widget.SearchView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

import n.a.a.widget.SearchBarController;

import net.privilia.zhpg.df.R;

public final class SearchTextListener implements SearchView.OnQueryTextListener {
    public final TaskListFragment owner;
    public final SearchBarController presenter;

    @Override
    public boolean onQueryTextSubmit(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        this.presenter.hideKeyboard();
        boolean handled;
        if(this.presenter.searchInput.isEnabled()) {
            this.presenter.setInputEnabled(false);
            ((SmartRefreshLayout)this.owner.findCachedView(R.id.refresh)).autoRefresh();
            handled = true;
        } else {
            // With the input already disabled the submit is not consumed, so SearchView falls back
            // to its default handling.
            handled = false;
        }
        return handled;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        Intrinsics.checkNotNullParameter(newText, "newText");
        // Returning true consumes every text change, so typing alone never starts a search.
        return true;
    }

    public SearchTextListener(TaskListFragment owner, SearchBarController presenter) {
        this.owner = owner;
        this.presenter = presenter;
    }
}
