/*
 * Connects a SearchView to a FieldCodeAdapter so the list is filtered only when a query is
 * submitted; typing alone changes nothing.
 */
package app.dialog;

import androidx.appcompat.widget.SearchView;

import app.dialog.SearchFieldCodeFragment.FieldCodeAdapter;

public final class OnQueryChangeListener implements SearchView.OnQueryTextListener {
    public final FieldCodeAdapter adapter;

    @Override
    public final boolean onQueryTextChange(String newText) {
        // Returning false leaves each keystroke to SearchView's default handling.
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        this.adapter.filterItems(query, false);
        // Returning true marks the submit as handled, so SearchView skips its own default submit
        // action.
        return true;
    }

    public OnQueryChangeListener(FieldCodeAdapter adapter) {
        this.adapter = adapter;
    }
}
