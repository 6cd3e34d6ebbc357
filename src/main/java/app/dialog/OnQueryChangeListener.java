package app.dialog;

import androidx.appcompat.widget.SearchView;

import app.dialog.SearchFieldCodeFragment.FieldCodeAdapter;

public final class OnQueryChangeListener implements SearchView.l {
    public final FieldCodeAdapter adapter;

    @Override
    public final boolean a(String newText) {
        return false;
    }

    @Override
    public final boolean b(String query) {
        // Only b filters; a returns false for any text. A repeated query does nothing because
        // force is false.
        this.adapter.filterItems(query, false);
        return true;
    }

    public OnQueryChangeListener(FieldCodeAdapter adapter) {
        this.adapter = adapter;
    }
}
