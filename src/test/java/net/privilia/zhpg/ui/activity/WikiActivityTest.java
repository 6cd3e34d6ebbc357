package net.privilia.zhpg.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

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

    @Test
    public void categoryListPullsEnd() {
        WikiActivity activity = Robolectric.buildActivity(WikiActivity.class).setup().get();
        TestServer.await(() -> count(activity.findViewById(R.id.pager)) == 3);
        SmartRefreshLayout refresh = activity.findViewById(R.id.pager).findViewById(R.id.refresh);
        pull(refresh, 600, RefreshState.Refreshing);
        pull(refresh, -600, RefreshState.Loading);
    }

    /** Drags dy pixels over the layout (down when positive) and lets go: the pull starts, and its reply ends it. */
    static void pull(SmartRefreshLayout refresh, int dy, RefreshState started) {
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
        for (int i = 1; i <= 10; i++) refresh.dispatchTouchEvent(MotionEvent.obtain(0, i, MotionEvent.ACTION_MOVE, 100, 300 + dy * i / 10f, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 11, MotionEvent.ACTION_UP, 100, 300 + dy, 0));
        assertEquals(started, refresh.mState);
        TestServer.await(() -> refresh.mState == RefreshState.None);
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
