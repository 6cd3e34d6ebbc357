/*
 * Drives the first-run agreement dialog on the main screen through Robolectric. Each check builds
 * a fresh MainActivity, runs the main looper so the dialog fragment can be found by its tag,
 * clicks one of its buttons and runs the looper again before asserting. Decline is checked first,
 * while the stored flag still reads false. Accept then expects the flag set and a started
 * PermissionVerifier.
 */
package net.privilia.zhpg.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.CategoryHolder;
import app.dialog.UserProtocolDialog;
import net.privilia.zhpg.df.R;
import testsupport.TestServer;

/** The first-run agreement on the main screen: Cancel closes the app, OK stores the flag and asks for storage. */
@RunWith(RobolectricTestRunner.class)
public class AgreementTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** Starts the main screen on a first run and taps one of the agreement dialog's buttons. */
    private static MainActivity answerAgreement(int button) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs the main-thread work queued during setup, so the dialog fragment exists
        // before the lookup by tag.
        shadowOf(Looper.getMainLooper()).idle();
        UserProtocolDialog dialog = (UserProtocolDialog) main.getSupportFragmentManager().findFragmentByTag("F_TAG_USER_PROTOCOL_PRIVACY");
        dialog.getView().findViewById(button).performClick();
        // Runs the work the click queued, so finishing or a started activity is visible to the
        // caller.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void declineClosesAndAcceptStoresTheAgreement() {
        assertTrue(answerAgreement(R.id.negative).isFinishing());
        assertFalse(CategoryHolder.getMisc().getBoolean("user_protocol_privacy_agreement", false));

        MainActivity main = answerAgreement(R.id.positive);
        assertFalse(main.isFinishing());
        assertTrue(CategoryHolder.getMisc().getBoolean("user_protocol_privacy_agreement", false));
        Intent asked = shadowOf(main).getNextStartedActivity();
        assertEquals(PermissionVerifier.class.getName(), asked.getComponent().getClassName());
    }
}
