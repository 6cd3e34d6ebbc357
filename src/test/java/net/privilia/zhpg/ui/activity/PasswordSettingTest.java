/*
 * Checks the password change screen's three outcomes against the test server: a new password that
 * breaks the input rule, a wrong old password, and a good change. change() is also called from
 * NoticeBoxTest to send a request that needs a session. The server keeps a changed password for
 * the rest of the run, so the test ends by restoring the original one, which other tests still log
 * in with.
 */
package net.privilia.zhpg.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import net.privilia.zhpg.df.R;
import testsupport.TestServer;

/** The password change screen, started directly after a login of the surveyor. */
@RunWith(RobolectricTestRunner.class)
public class PasswordSettingTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** Fills the three fields, taps save and waits for the toast that answers it. */
    static PasswordSetting change(String oldPassword, String newPassword, String again) {
        // Built without an intent, the screen depends only on the session left by the preceding
        // login.
        PasswordSetting screen = Robolectric.buildActivity(PasswordSetting.class).setup().get();
        ((TextView) screen.findViewById(R.id.old_password)).setText(oldPassword);
        ((TextView) screen.findViewById(R.id.new_password)).setText(newPassword);
        ((TextView) screen.findViewById(R.id.new_password_again)).setText(again);
        // Clearing the toasts first makes the wait below end on this save's answer, not on a toast
        // left by an earlier call.
        ShadowToast.reset();
        screen.findViewById(R.id.save).performClick();
        // The wait covers both a local rule check and a server round trip, since either one ends
        // in a toast.
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        return screen;
    }

    @Test
    public void goodAndRefusedChanges() {
        LoginActivity login = LoginActivityTest.login("surveyor", "zhpg1234", true);
        TestServer.await(login::isFinishing);
        Context app = RuntimeEnvironment.getApplication();

        // The rule refusal leaves the password unchanged, which is why zhpg1234 still works as the
        // old password in the good change below.
        PasswordSetting screen = change("zhpg1234", "abcdefgh", "abcdefgh");
        assertEquals(app.getString(R.string.error_input_mismatch_rule), ShadowToast.getTextOfLatestToast());
        screen = change("wrong1234", "abcd1234", "abcd1234");
        assertEquals(app.getString(R.string.notice_change_password_fail), ShadowToast.getTextOfLatestToast());
        // A refused change keeps the screen open.
        assertFalse(screen.isFinishing());

        screen = change("zhpg1234", "abcd1234", "abcd1234");
        assertEquals(app.getString(R.string.notice_change_password_successfully), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        // The server keeps its state for the whole run: the old password is put back the same way.
        assertTrue(change("abcd1234", "zhpg1234", "zhpg1234").isFinishing());
    }
}
