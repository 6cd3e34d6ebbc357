package net.privilia.zhpg.ui.activity;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import app.order.review.list.SearchListActivity;
import net.privilia.zhpg.df.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.TestServer;

/** The wiki: a tab per category with its articles, and the search bar's results, none for an unknown word. */
@RunWith(RobolectricTestRunner.class)
public class WikiActivityTest {
    static {
        TestServer.start();
    }

    @Test
    public void categoriesListsAndSearch() {
        WikiActivity activity = Robolectric.buildActivity(WikiActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        TestServer.await(() -> tabs.getTabCount() == 3);
        TestServer.await(() -> count(activity.findViewById(R.id.pager)) == 3);

        search(activity, "补偿");
        TestServer.await(() -> count(activity.findViewById(R.id.content)) > 0);
        assertTrue(count(activity.findViewById(R.id.content)) < 10);

        search(activity, "没有这样的词");
        TestServer.await(() -> count(activity.findViewById(R.id.content)) == 0);
    }

    /** Types the query into the search bar and submits it from the keyboard. */
    static void search(SearchListActivity<?> activity, String query) {
        EditText input = activity.findViewById(R.id.search_input);
        input.setText(query);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Rows in the first list under the view, or -1 while there is none. */
    static int count(View parent) {
        RecyclerView list = parent.findViewById(R.id.list);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }
}
