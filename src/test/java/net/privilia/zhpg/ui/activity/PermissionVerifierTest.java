/*
 * Checks how PermissionVerifier reports a location request to its caller. ask() plays the whole
 * round trip: a plain FragmentActivity asks through PermissionVerifier.request, the intent it
 * starts builds the verifier, the shadow application is given the granted permissions, and the
 * verifier receives the system's results. The shared listener writes each callback as text into
 * heard, so the test compares the exact order of calls. heard is cleared between cases because the
 * callback lives as long as the test instance.
 */
package net.privilia.zhpg.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.model.permission.PermissionRequest;
import app.permission.PermissionCallback;
import net.privilia.zhpg.df.R;

/** The invisible verifier asks for location; its caller hears of a grant or of a refusal. */
@RunWith(RobolectricTestRunner.class)
public class PermissionVerifierTest {
    /**
     * The request holds two permissions, so a partly granted answer can be tried.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /** Records what the verifier reports, in order: "granted 1000", "denied 1000", "result 1001". */
    private final List<String> heard = new ArrayList<>();
    private final PermissionCallback callback = new PermissionCallback(new PermissionCallback.Listener() {
        @Override public void onStatusReset(int code) { heard.add("granted " + code); }
        @Override public void onStatusChanged(int code) { heard.add("denied " + code); }
        @Override public void onStatusFailed(int code) { heard.add("result " + code); }
    });

    /** Starts the verifier as a screen does and answers the system prompt with the given results. */
    private org.robolectric.android.controller.ActivityController<PermissionVerifier> ask(int fine, int coarse) {
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // request must return true and start the verifier as a separate activity, whose intent is
        // read next.
        assertTrue(PermissionVerifier.request(screen, callback, new PermissionRequest(1000, LOCATION, R.string.rationale_location)));
        Intent intent = shadowOf(screen).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<PermissionVerifier> controller =
                Robolectric.buildActivity(PermissionVerifier.class, intent).setup();
        PermissionVerifier verifier = controller.get();
        // Granting on the shadow application makes the recorded permission state agree with the
        // results passed to the verifier below.
        if (fine == PackageManager.PERMISSION_GRANTED) shadowOf(app).grantPermissions(LOCATION[0]);
        if (coarse == PackageManager.PERMISSION_GRANTED) shadowOf(app).grantPermissions(LOCATION[1]);
        // Request code 1000 matches the code given in the PermissionRequest.
        verifier.onRequestPermissionsResult(1000, LOCATION, new int[] {fine, coarse});
        // Idling the main looper runs the work the verifier posted, so its callbacks and its
        // finish happen before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(verifier.isFinishing());
        return controller;
    }

    @Test
    public void grantedAndRefusedPermission() {
        // destroy() ends each verifier before the next case. A refusal is reported as denied with
        // 1000 and then as a result with 1001, and the rationale text is shown as a toast.
        ask(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED).destroy();
        assertEquals(List.of("denied 1000", "result 1001"), heard);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.rationale_location),
                ShadowToast.getTextOfLatestToast());

        // One of the request's two permissions refused refuses the request.
        heard.clear();
        ask(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED).destroy();
        assertEquals(List.of("denied 1000", "result 1001"), heard);

        heard.clear();
        ask(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED).destroy();
        // Only with both permissions granted does the result carry the request's own code, 1000.
        assertEquals(List.of("granted 1000", "result 1000"), heard);
    }
}
