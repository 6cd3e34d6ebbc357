package app.dialog;

import androidx.appcompat.widget.SearchView;

public final class OnSearchCloseListener implements SearchView.k {
    public final SearchBarStyle style;

    public OnSearchCloseListener(SearchBarStyle style) {
        this.style = style;
    }

    /**
     * Always returns true after clearing the query with null.
     */
    @Override
    public final boolean a() {
        this.style.clearQuery(null, false);
        return true;
    }
}
