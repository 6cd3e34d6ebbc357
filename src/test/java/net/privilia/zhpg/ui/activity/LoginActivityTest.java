package net.privilia.zhpg.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import callbacks.LogoutErrorConsumer;
import callbacks.LogoutResultConsumer;
import login.session.LoginSession;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.LoginInfo;
import testsupport.TestServer;

/** The login screen against the server stand-in, and the logout that follows a login. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** Fills the login form as a user would and taps the login button. */
    public static LoginActivity login(String username, String password, boolean agreed) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.username_input)).setText(username);
        ((TextView) activity.findViewById(R.id.password_input)).setText(password);
        ((CheckBox) activity.findViewById(R.id.agreement_box)).setChecked(agreed);
        activity.findViewById(R.id.login).performClick();
        return activity;
    }

    private static String savedLogin() {
        // The raw value the session keeps under "login" in its preferences, which is null once
        // logout has cleared it.
        return LoginSession.getInstance().preferences.getString("login", null);
    }

    @Test
    public void eachUserTypeLogsInAndLogsOut() {
        String[] users = {"surveyor", "clerk", "leader"};
        // The loop index doubles as the expected user type: surveyor is 1, clerk 2 and leader 3,
        // each read from users[type - 1].
        for (int type = 1; type <= 3; type++) {
            LoginActivity activity = login(users[type - 1], "zhpg1234", true);
            TestServer.await(activity::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            LoginInfo info = LoginSession.getInstance().loginInfo;
            assertEquals(type, info.getUser().getType());
            // The login JSON is kept with the token; the password only encrypted.
            assertTrue(savedLogin().contains(info.getToken()));
            assertFalse(savedLogin().contains("zhpg1234"));
        }

        // Only the last login is logged out. The wait is on the preferences entry, because the
        // logout finishes after subscribe returns.
        LoginSession.getInstance().logout().subscribe(LogoutResultConsumer.INSTANCE, LogoutErrorConsumer.INSTANCE);
        TestServer.await(() -> savedLogin() == null);
        assertNull(LoginSession.getInstance().loginInfo);
    }

    @Test
    public void refusedInputKeepsTheScreen() {
        Context app = RuntimeEnvironment.getApplication();
        LoginActivity activity = login("", "zhpg1234", true);
        // These toasts are read right after the click with no wait, so each refusal happens on the
        // screen itself.
        assertEquals(app.getString(R.string.error_username_empty), ShadowToast.getTextOfLatestToast());
        activity = login("clerk", "", true);
        assertEquals(app.getString(R.string.error_password_empty), ShadowToast.getTextOfLatestToast());
        activity = login("clerk", "zhpg1234", false);
        assertEquals(app.getString(R.string.error_privacy_disagreed), ShadowToast.getTextOfLatestToast());

        // Clearing the earlier toast means the wait below ends only on the toast raised by the
        // server's reply.
        ShadowToast.reset();
        LoginActivity wrong = login("clerk", "wrong-password", true);
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(wrong.isFinishing());
        assertFalse(activity.isFinishing());
    }
}
