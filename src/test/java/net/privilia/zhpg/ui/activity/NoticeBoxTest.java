/*
 * Checks that a login the server has dropped ends the session and leads to the notice screen. The
 * test logs in, swaps the token in the held session for one the server does not know, and then
 * sends a password change that carries it. The server's refusal must clear the session and start
 * NoticeBox, whose dialog shows the out-of-date message and closes the screen when confirmed.
 */
package net.privilia.zhpg.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dialog.MessageDialog;
import login.session.LoginSession;
import net.privilia.zhpg.App;
import net.privilia.zhpg.entity.LoginInfo;
import net.privilia.zhpg.df.R;
import testsupport.TestServer;

/** A login the server no longer knows (it answers 1003) logs out and shows the notice screen. */
@RunWith(RobolectricTestRunner.class)
public class NoticeBoxTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void expiredLoginShowsTheNotice() {
        LoginActivity login = LoginActivityTest.login("clerk", "zhpg1234", true);
        // The login screen finishing marks a successful login, so the session is filled before its
        // token is replaced below.
        TestServer.await(login::isFinishing);
        // The session now holds a token the server has dropped.
        Application app = RuntimeEnvironment.getApplication();
        LoginSession session = LoginSession.getInstance();
        // Round-tripping through Gson builds a new LoginInfo, and replacing only the token text in
        // the JSON keeps every other field as it was.
        String saved = App.getGson().toJson(session.loginInfo);
        session.loginInfo = App.getGson().fromJson(saved.replace(session.loginInfo.getToken(), "dropped"), LoginInfo.class);

        PasswordSettingTest.change("zhpg1234", "abcd1234", "abcd1234");
        Intent[] started = new Intent[1];
        // Started activities are taken one per poll until NoticeBox comes up, since other screens
        // may be queued ahead of it; the one-element array lets the lambda hand the matching
        // intent out.
        TestServer.await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null
                && started[0].getComponent().getClassName().equals(NoticeBox.class.getName()));
        assertNull(session.loginInfo);

        NoticeBox notice = Robolectric.buildActivity(NoticeBox.class, started[0]).setup().get();
        MessageDialog dialog = (MessageDialog) notice.getSupportFragmentManager().findFragmentByTag("F_TAG_DIALOG");
        TextView message = dialog.getView().findViewById(R.id.message);
        assertEquals(app.getString(R.string.notice_login_status_out_date), message.getText().toString());
        // The positive button is the way out that is checked here, and tapping it must finish
        // NoticeBox.
        dialog.getView().findViewById(R.id.positive).performClick();
        assertTrue(notice.isFinishing());
    }
}
