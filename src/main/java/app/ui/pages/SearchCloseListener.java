/*
 * Clears the search bar's query when the SearchView closes. Returning true tells SearchView the
 * close was handled, so its default clear-and-collapse is skipped.
 */
package app.ui.pages;

import androidx.appcompat.widget.SearchView;

import n.a.a.widget.SearchBarController;

public final class SearchCloseListener implements SearchView.OnCloseListener {
    public final SearchBarController searchBar;

    public SearchCloseListener(SearchBarController bar) {
        this.searchBar = bar;
    }

    @Override
    public final boolean onClose() {
        this.searchBar.clearQuery(null, false);
        return true;
    }
}
