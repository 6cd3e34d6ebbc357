package net.privilia.zhpg.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import app.dialog.NewVersionDialog;
import app.update.AppUpdate;
import net.privilia.zhpg.App;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.service.AppUpdater;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import testsupport.TestServer;

/** The update check when the network comes up, the offer, and the download, verification and install. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateBoxTest {
    static {
        TestServer.start();
    }

    @After
    public void serverBackToItsData() {
        System.clearProperty("stubserver.version");
    }

    @Test
    public void newerVersionIsOfferedDownloadedVerifiedAndInstalled() {
        AppUpdateBox box = offerAndUpdate("{\"version\": 29, \"versionName\": \"0.3.5\", \"updateInfo\": \"修复已知问题\"}");
        Intent install = awaitStarted(Intent.ACTION_VIEW);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("net.privilia.zhpgnull.provider.file", install.getData().getAuthority());
        assertTrue(install.getData().getPath().endsWith("/app.apk"));
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(box.isFinishing());
    }

    @Test
    public void unparsableApkIsRefused() {
        // a version name of its own, so the file lands in a folder of its own: the package manager keeps what it
        // parsed from a path, and an earlier test may have parsed a package from the 0.3.5 one
        AppUpdateBox box = offerAndUpdate("{\"version\": 29, \"versionName\": \"0.3.5.1\", \"updateInfo\": \"修复已知问题\", \"url\": \"${base}/typg/files/doc-3.txt\"}");
        TestServer.await(box::isFinishing);
        assertNull(box.getSupportFragmentManager().findFragmentByTag("F_TAG_PROGRESS_DIALOG"));
        assertEquals(box.getString(R.string.fail_to_verify_apk), ShadowToast.getTextOfLatestToast());
        assertNull(started(Intent.ACTION_VIEW));
    }

    @Test
    public void apkWithAnotherMd5IsRefused() {
        AppUpdateBox box = offerAndUpdate("{\"version\": 29, \"versionName\": \"0.3.5\", \"updateInfo\": \"修复已知问题\", \"md5\": \"0123456789abcdef0123456789abcdef\"}");
        TestServer.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(box.getString(R.string.fail_to_verify_apk), ShadowToast.getTextOfLatestToast());
        assertNull(started(Intent.ACTION_VIEW));
        assertTrue(box.isFinishing());
    }

    @Test
    public void sameVersionIsNotOffered() {
        Robolectric.buildActivity(NoticeBox.class).setup(); // a screen of the app starts
        AppUpdate.UpdateListener check = networkComesUp();
        TestServer.await(() -> check.checkTask.deferred);
        assertNull(started(null));
    }

    /** The server offers the version; the app checks, shows the box, and update starts the download. */
    private static AppUpdateBox offerAndUpdate(String version) {
        System.setProperty("stubserver.version", version);
        Robolectric.buildActivity(NoticeBox.class).setup(); // a screen of the app starts
        networkComesUp();
        Intent offer = awaitStarted(null);
        AppUpdateBox box = Robolectric.buildActivity(AppUpdateBox.class, offer).setup().get();
        NewVersionDialog dialog = (NewVersionDialog) box.getSupportFragmentManager().findFragmentByTag("F_TAG_DIALOG");
        assertNotNull(dialog);
        assertTrue(((TextView) dialog.getDialog().findViewById(R.id.message)).getText().toString().contains("0.3.5"));
        AppUpdater updater = Robolectric.setupService(AppUpdater.class);
        shadowOf(App.instance).setComponentNameAndServiceForBindService(new ComponentName(box, AppUpdater.class), updater.onBind(null));
        dialog.getDialog().findViewById(R.id.positive).performClick();
        return box;
    }

    /**
     * The network comes up. The check runs once per process, and each test is a new App in the same JVM:
     * it is armed again as at a process start.
     */
    private static AppUpdate.UpdateListener networkComesUp() {
        AppUpdate.UpdateListener listener = AppUpdate.getInstance().listener;
        listener.checkTask.executed = false;
        listener.checkTask.deferred = false;
        try {
            listener.unregister(App.instance);
        } catch (IllegalArgumentException notRegistered) {
            // registered by an earlier test's App
        }
        listener.register(App.instance);
        App.instance.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        return listener;
    }

    private static Intent awaitStarted(String action) {
        Intent[] found = new Intent[1];
        TestServer.await(() -> (found[0] = started(action)) != null);
        return found[0];
    }

    /** The next started activity with the action (null: the update box), skipping others; null if none. */
    private static Intent started(String action) {
        Intent intent;
        while ((intent = shadowOf(App.instance).getNextStartedActivity()) != null) {
            if (action == null ? intent.getComponent() != null && intent.getComponent().getClassName().equals(AppUpdateBox.class.getName())
                    : action.equals(intent.getAction())) {
                return intent;
            }
        }
        return null;
    }
}
