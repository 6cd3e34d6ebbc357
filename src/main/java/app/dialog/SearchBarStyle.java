package app.dialog;

import android.view.View;

import n.a.a.widget.SearchBarController;

// search bar with a compact input and 18sp text
public final class SearchBarStyle extends SearchBarController {
    public SearchBarStyle(View view, View searchBarLayout) {
        super(searchBarLayout);
        // Min height 0 lets the input shrink to its content. Unit 1 is
        // TypedValue.COMPLEX_UNIT_DIP, so the text is 18dp.
        this.searchInput.setMinHeight(0);
        this.searchInput.setTextSize(1, 18F);
    }
}
