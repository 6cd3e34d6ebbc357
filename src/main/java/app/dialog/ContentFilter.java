/*
 * Tests whether a FieldCodeItem's text contains the query given at construction, ignoring case;
 * FieldCodeAdapter.filterItems uses it to keep only matching codes during a search.
 */
package app.dialog;

import app.dialog.SearchFieldCodeFragment.FieldCodeItem;

// matches items against the current query
public final class ContentFilter implements io.reactivex.functions.Predicate {
    public final String query;

    @Override
    public final boolean test(Object value) {
        FieldCodeItem item = (FieldCodeItem)value;
        return kotlin.text.StringsKt.contains(item.text, this.query, true);
    }

    public ContentFilter(String query) {
        this.query = query;
    }
}
