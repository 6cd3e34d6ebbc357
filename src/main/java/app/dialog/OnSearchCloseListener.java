/*
 * Clears the query through the search bar controller when the SearchView closes, returning true so
 * SearchView's own close handling is skipped.
 */
package app.dialog;

import androidx.appcompat.widget.SearchView;

public final class OnSearchCloseListener implements SearchView.OnCloseListener {
    public final SearchBarStyle style;

    public OnSearchCloseListener(SearchBarStyle style) {
        this.style = style;
    }

    @Override
    public final boolean onClose() {
        this.style.clearQuery(null, false);
        return true;
    }
}
