package net.privilia.zhpg.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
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

    static void logIn(String username) {
        net.privilia.zhpg.AppStartTest.logIn(username);
    }

    static void logOut() {
        AtomicBoolean done = new AtomicBoolean();
        LoginSession.getInstance().logout().subscribe(ok -> done.set(true));
        TestServer.await(done::get);
    }

    /** Each test is a new process: no main screen of an earlier one still listens to the session. */
    @Before
    @After
    public void forgetEarlierScreens() {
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
            int typeTab = activity.getResources().getIdentifier(c[1], "string", activity.getPackageName());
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
        View me = ((LinearLayout) activity.findViewById(R.id.panel)).findViewWithTag(R.string.tab_me);
        me.performClick();
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());

        logIn("clerk");
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, new Intent());
        View selected = ((LinearLayout) activity.findViewById(R.id.panel)).findViewWithTag(R.string.tab_me);
        assertTrue(selected.isSelected());
        assertEquals(3, ((LinearLayout) activity.findViewById(R.id.panel)).getChildCount());
    }
}
