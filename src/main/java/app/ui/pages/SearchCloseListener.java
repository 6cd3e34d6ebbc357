package app.ui.pages;

import androidx.appcompat.widget.SearchView;

import n.a.a.widget.SearchBarController;

/**
 * Clears the query held by the search bar controller when a() is called.
 */
public final class SearchCloseListener implements SearchView.k {
    public final SearchBarController searchBar;

    public SearchCloseListener(SearchBarController bar) {
        this.searchBar = bar;
    }

    /**
     * Always returns true after clearing.
     */
    @Override
    public final boolean a() {
        this.searchBar.clearQuery(null, false);
        return true;
    }
}
