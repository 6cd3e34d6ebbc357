/*
 * Tests the clerk's task tab against the test server. The static block starts the server, and
 * before each test the clerk logs in only if the session is not already open. A new main screen's
 * task tab is then opened and the test waits for the first page of 20 rows. The tests work the tab
 * strip, the search box, the refresh layout and the row list, reading row counts from the adapter
 * and badge numbers by reflection. A system property makes the server fail for one test, and a
 * connectivity broadcast then brings the loads back.
 */
package app.ui.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import login.session.LoginSession;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.ui.activity.LoginActivityTest;
import net.privilia.zhpg.ui.activity.MainActivity;
import net.privilia.zhpg.ui.activity.PermissionVerifier;
import net.privilia.zhpg.ui.activity.StatisticsChartsActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import testsupport.TestServer;

/** The task tab of a type-2 user (clerk) against the server stand-in: its tabs, the to-do badge, search, refresh, load more, the form tab. */
@RunWith(RobolectricTestRunner.class)
public class TaskListFragmentTest {
    static {
        // Runs when the class loads, so the server is up before the first @Before logs in.
        TestServer.start();
    }

    private MainActivity main;
    private TaskListFragment tasks;

    @Before
    public void openTheTaskTab() {
        Context app = RuntimeEnvironment.getApplication();
        // A sticky broadcast is kept and delivered to receivers registered later, so the main
        // screen opened below still sees a connectivity change.
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The session outlives each test, so logging in happens once and later tests reuse it.
        if (!LoginSession.getInstance().isLoggedIn()) {
            LoginActivityTest.login("clerk", "zhpg1234", true);
            TestServer.await(() -> LoginSession.getInstance().isLoggedIn());
        }
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout panel = main.findViewById(R.id.panel);
        panel.findViewWithTag(R.string.tab_task).performClick();
        // Waiting on both the fragment's view and 20 rows keeps tasks from being read before the
        // first page has come in.
        TestServer.await(() -> taskFragment() != null && rows() == 20);
        tasks = taskFragment();
    }

    @Test
    public void eachTabListsItsOrdersWithTheTodoTotalOnItsBadge() {
        // all: the newest 20 of the clerk's 24 orders; load more brings the other 4, a refresh the first 20 again
        RecyclerView items = tasks.getView().findViewById(R.id.items);
        // the newest order's row shows its owner (ZS2025024 in data.json)
        assertEquals("权利人：罗金凤（460007197012241024）", ((TextView) items.getChildAt(0).findViewById(R.id.owner)).getText().toString());
        // Scrolling far beyond the last row triggers load more, which brings the remaining 4 of 24
        // orders.
        items.scrollBy(0, 100_000);
        TestServer.await(() -> rows() == 24);
        // autoRefresh returns true once a refresh starts, and the refresh reloads only the first
        // page, so the count falls back from 24 to 20.
        assertTrue(((SmartRefreshLayout) tasks.getView().findViewById(R.id.refresh)).autoRefresh());
        TestServer.await(() -> rows() == 20);
        // each tab's list and badge come with its own reply
        TestServer.await(() -> badge(2) == 16 && badge(3) == 8);
        // Tab position 1 pairs with badge key 2 and position 2 with key 3, so the 16 and 8 rows
        // match the badges awaited above.
        selectTab(1);
        TestServer.await(() -> rows() == 16);
        selectTab(2);
        TestServer.await(() -> rows() == 8);
    }

    @Test
    public void searchNarrowsTheListAndAnEmptyResultLeavesNoRowAndAZeroBadge() {
        selectTab(1);
        // The search runs on the keyboard's search action, not on each keystroke.
        search("DF-01");
        // to-do orders whose field code starts DF-01 (ZS2025001, 004, 007, 013, 016, 019, 022)
        TestServer.await(() -> rows() == 7);
        // The badge follows the search, counting the 7 matching to-do orders rather than all 16.
        assertEquals(7, badge(2));
        search("no such order");
        TestServer.await(() -> rows() == 0);
        assertEquals(0, badge(2));
    }

    @Test
    public void aFirstLoadThatFailedWhileTheServerWasDownRunsAgainWhenTheNetworkComesBack() {
        // another main screen opens the task tab while the server is down: every section's load fails
        System.setProperty("stubserver.unavailable", "true");
        try {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ((LinearLayout) main.findViewById(R.id.panel)).findViewWithTag(R.string.tab_task).performClick();
            // The progress bar going away marks that the failed loads have ended.
            TestServer.await(() -> taskFragment() != null && main.findViewById(R.id.progress_bar).getVisibility() != View.VISIBLE);
        } finally {
            System.clearProperty("stubserver.unavailable");
        }
        // 0 rather than -1 means the adapter was set but holds no row.
        assertEquals(0, rows());
        // Sending the connectivity broadcast again makes the tab retry its failed first load,
        // which now returns 20 rows.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestServer.await(() -> rows() == 20);
    }

    @Test
    public void theFormTabOpensTheStatisticsAndKeepsTheListTab() {
        // Position 3 opens the statistics screen instead of a list, and the selected tab must stay
        // at 0.
        selectTab(3);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(StatisticsChartsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(0, ((TabLayout) tasks.getView().findViewById(R.id.tabs)).getSelectedTabPosition());
    }

    @Test
    public void aRowTapWhileLocationIsRefusedShowsTheRationaleAndNotTheMap() {
        // the tab asked for location on resume: refuse it in the verifier it started
        ActivityController<PermissionVerifier> verifier =
                Robolectric.buildActivity(PermissionVerifier.class, shadowOf(main).getNextStartedActivity()).setup();
        // Both location permissions are refused under request code 1000, the code the verifier
        // answers with here.
        verifier.get().onRequestPermissionsResult(1000, TaskListFragment.LOCATION_PERMISSIONS,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Destroying the verifier and resetting toasts means only the toast from the row tap is
        // checked.
        verifier.destroy();
        ShadowToast.reset();
        ((RecyclerView) tasks.getView().findViewById(R.id.items)).getChildAt(0).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.rationale_location), ShadowToast.getTextOfLatestToast());
        // After the refusal the map fragment must never be added.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("F_TAG_MAP"));
    }

    private TaskListFragment taskFragment() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TaskListFragment && f.getView() != null) return (TaskListFragment) f;
        }
        return null;
    }

    private int rows() {
        RecyclerView items = taskFragment().getView().findViewById(R.id.items);
        // -1 when no adapter is set yet, so an empty list is not confused with one that has not
        // been built.
        return items.getAdapter() == null ? -1 : items.getAdapter().getItemCount();
    }

    private void selectTab(int position) {
        ((TabLayout) tasks.getView().findViewById(R.id.tabs)).getTabAt(position).select();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private void search(String text) {
        EditText input = tasks.getView().findViewById(R.id.search_input);
        // Typing waits until the box is enabled, otherwise the text and the search action would be
        // set too early.
        TestServer.await(input::isEnabled);
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The number the tab's badge shows (the badge keeps it in its only int field). */
    private int badge(int tabId) {
        try {
            // The number is read by reflection from the badge's badgeNumber field; a missing field
            // turns into an AssertionError, so the test fails rather than reading a wrong value.
            java.lang.reflect.Field number = tasks.tabBadges.get(tabId).getClass().getDeclaredField("badgeNumber");
            number.setAccessible(true);
            return number.getInt(tasks.tabBadges.get(tabId));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
