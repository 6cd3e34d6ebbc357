/*
 * Checks the main screen's bottom tabs against the logged-in user type, logging in through the
 * AppStartTest chain and logging out with a wait for the result. tabs() reads each panel child's
 * R.id.tab text in order. The expected lists are therefore resource strings: home, the user type's
 * tab and me, or just home and me with no login. The session singleton outlives each test, so its
 * observers are cleared around every test. Each test then sets the login state it needs before or
 * after opening screens.
 */
package net.privilia.zhpg.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import app.ui.pages.MeFragment;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import login.session.LoginSession;
import net.privilia.zhpg.df.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import testsupport.TestServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static {
        TestServer.start();
    }

    /**
     * Delegates to AppStartTest so both classes store a login through the same chain.
     */
    static void logIn(String username) {
        net.privilia.zhpg.AppStartTest.logIn(username);
    }

    static void logOut() {
        AtomicBoolean done = new AtomicBoolean();
        // The wait ends only once the subscriber sets done, so the next step sees a logged-out
        // session.
        LoginSession.getInstance().logout().subscribe(ok -> done.set(true));
        TestServer.await(done::get);
    }

    /** Each test is a new process: no main screen of an earlier one still listens to the session. */
    @Before
    @After
    public void forgetEarlierScreens() {
        // Running both before and after a test keeps screens from one test from reacting in the
        // next.
        LoginSession.getInstance().observers.clear();
    }

    private static MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static List<String> tabs(Activity activity) {
        List<String> texts = new ArrayList<>();
        LinearLayout panel = activity.findViewById(R.id.panel);
        for (int i = 0; i < panel.getChildCount(); i++) {
            texts.add(((TextView) panel.getChildAt(i).findViewById(R.id.tab)).getText().toString());
        }
        return texts;
    }

    @Test
    public void eachUserTypeSeesItsTab() {
        String[][] cases = {{"surveyor", "tab_order"}, {"clerk", "tab_task"}, {"leader", "tab_overview"}};
        for (String[] c : cases) {
            logIn(c[0]);
            MainActivity activity = open();
            // The type's tab label is looked up by its string resource name, such as "tab_task"
            // for clerk. This gives the middle one of the three expected labels.
            int typeTab = activity.getResources().getIdentifier(c[1], "string", activity.getPackageName());
            // The user name is the failure message, so a mismatch names the case that broke.
            assertEquals(c[0], Arrays.asList(activity.getString(R.string.tab_home), activity.getString(typeTab),
                    activity.getString(R.string.tab_me)), tabs(activity));
        }
        logOut();
        MainActivity activity = open();
        assertEquals(Arrays.asList(activity.getString(R.string.tab_home), activity.getString(R.string.tab_me)), tabs(activity));
    }

    @Test
    public void lockedTabSendsToLoginAndComesBack() {
        logOut();
        MainActivity activity = open();
        // Tab views are found by their string resource id, which serves as the view tag.
        View me = ((LinearLayout) activity.findViewById(R.id.panel)).findViewWithTag(R.string.tab_me);
        me.performClick();
        // With no login, tapping me starts LoginActivity for a result instead of switching tabs.
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());

        logIn("clerk");
        // The login is stored first, and then RESULT_OK is delivered as if the login screen
        // returned. The screen must then select me and show three tabs.
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, new Intent());
        View selected = ((LinearLayout) activity.findViewById(R.id.panel)).findViewWithTag(R.string.tab_me);
        assertTrue(selected.isSelected());
        assertEquals(3, ((LinearLayout) activity.findViewById(R.id.panel)).getChildCount());
    }

    @Test
    public void logoutFromMeAsksThenReturnsHome() {
        logIn("clerk");
        MainActivity activity = open();
        LinearLayout panel = activity.findViewById(R.id.panel);
        panel.findViewWithTag(R.string.tab_me).performClick();
        // Runs the queued tab switch so that MeFragment and its view exist before the search
        // through the fragments.
        shadowOf(Looper.getMainLooper()).idle();
        View me = null;
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) if (page instanceof MeFragment) me = page.requireView();
        RecyclerView items = me.findViewById(R.id.items);
        // The logout row is the last; the test clock starts inside the page's throttle period.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Exact 1000 by 5000 specs give the list room to bind its last row, so
        // findViewHolderForAdapterPosition returns a holder.
        items.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        items.layout(0, 0, 1000, 5000);
        items.findViewHolderForAdapterPosition(items.getAdapter().getItemCount() - 1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("TAG_LOGOUT");
        assertEquals(activity.getString(R.string.confirm_logout), ((TextView) confirm.requireView().findViewById(R.id.message)).getText().toString());
        // Showing the dialog must not log out by itself; only the positive button below does.
        assertTrue(LoginSession.getInstance().isLoggedIn());

        confirm.requireView().findViewById(R.id.positive).performClick();
        // Logout and the tab reset finish later, so the session state and a two-child panel are
        // awaited together.
        TestServer.await(() -> !LoginSession.getInstance().isLoggedIn() && panel.getChildCount() == 2);
        assertEquals(Arrays.asList(activity.getString(R.string.tab_home), activity.getString(R.string.tab_me)), tabs(activity));
        assertTrue(panel.findViewWithTag(R.string.tab_home).isSelected());
    }

    @Test
    public void logoutResetsTheTabsOfAScreenOpenedWhileAnEarlierOneListens() {
        // an earlier main screen, as one left behind by a rotation, already listens to the session
        open();
        logIn("clerk");
        MainActivity activity = open();
        assertEquals(3, tabs(activity).size());
        logOut();
        // logOut has already waited for the result, so the tabs are read at once. The newer screen
        // must reset even though the earlier screen started listening first.
        assertEquals(Arrays.asList(activity.getString(R.string.tab_home), activity.getString(R.string.tab_me)), tabs(activity));
    }
}
