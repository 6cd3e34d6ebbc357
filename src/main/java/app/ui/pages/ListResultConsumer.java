/*
 * Receives the boxed field-code list for SearchFieldCodeFragment. A missing or empty list shows a
 * short toast and stops. Otherwise the list is written into the page arguments under KEY_DATA and
 * then passed to setResults.
 */
package app.ui.pages;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import app.common.Box;
import app.dialog.SearchFieldCodeFragment;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import net.privilia.zhpg.App;
import net.privilia.zhpg.df.R;

public final class ListResultConsumer<T> implements Consumer<Box> {
    public final SearchFieldCodeFragment page;

    public ListResultConsumer(SearchFieldCodeFragment searchFieldCodeFragment) {
        this.page = searchFieldCodeFragment;
    }

    @Override
    public void accept(Box box) {
        ArrayList list = (ArrayList) box.data;
        // A null list and an empty list are handled alike: both leave isEmpty true and lead to the
        // toast.
        boolean isEmpty = true;
        if (list != null && !list.isEmpty()) {
            isEmpty = false;
        }
        if (isEmpty) {
            Context context = App.instance;
            Toast.makeText(context, context.getString(R.string.error_map_leader_search_no_field_code_list), Toast.LENGTH_SHORT).show();
            return;
        }
        Bundle args = this.page.ensureArgs();
        // The list is written to the arguments before setResults, so the Bundle and the shown
        // results hold the same list.
        args.putParcelableArrayList("KEY_DATA", list);
        this.page.setResults(list);
    }
}
