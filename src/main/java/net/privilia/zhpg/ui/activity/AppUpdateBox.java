/*
 * Drives one update offer from start to end. onCreate reads the VersionInfo, and the dialog's
 * Update button shows the progress dialog and binds AppUpdater. On connection the box hands the
 * service its Messenger. From then on the service's messages, handled on the main thread, move the
 * progress dialog and end either in AppUpdateRunnable or in finish(). onDestroy unbinds only when
 * the bind succeeded.
 */
package net.privilia.zhpg.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.io.File;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.dialog.HorizontalProgressDialog;
import app.dialog.NewVersionDialog;
import app.order.review.AppUpdateRunnable;

import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.VersionInfo;
import net.privilia.zhpg.service.AppUpdater;

/**
 * Offers a new version in a NewVersionDialog under the tag F_TAG_DIALOG. Update binds AppUpdater and shows
 * the download in a HorizontalProgressDialog; the downloaded APK goes to AppUpdateRunnable. Later closes the
 * box; a forced update has no later.
 */
public final class AppUpdateBox extends AppCompatActivity {

    public static final AppUpdateBox.Companion Companion = new AppUpdateBox.Companion((DefaultConstructorMarker) null);

    public VersionInfo info;
    /**
     * True only when bindService succeeded, so onDestroy never unbinds a connection that was not
     * made.
     */
    public boolean bound;

    /** Takes the service's messages: 1 progress, 2 the downloaded APK, 3 failure. */
    public final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Looked up by tag on each message; if the dialog is gone, a progress value is
            // dropped.
            Fragment progress = getSupportFragmentManager().findFragmentByTag("F_TAG_DOWNLOAD_DIALOG");
            // For what 1 the obj is a Float progress value, and the dialog stays open.
            if (msg.what == 1) {
                if (progress instanceof HorizontalProgressDialog) {
                    ((HorizontalProgressDialog) progress).setProgress((Float) msg.obj);
                }
                return;
            }
            // Any other what ends the download, so the progress dialog closes first; state loss is
            // allowed because a message may arrive after the state is saved.
            if (progress instanceof HorizontalProgressDialog) {
                ((HorizontalProgressDialog) progress).dismissAllowingStateLoss();
            }
            // What 2 carries the APK file; what 3, or any unknown what, closes the box.
            if (msg.what == 2) {
                new AppUpdateRunnable(AppUpdateBox.this, info, (File) msg.obj).run();
            } else {
                AppUpdateBox.this.finish();
            }
        }
    });

    public final ServiceConnection connection = new ServiceConnection() {
        // Hands over the messenger on each connection; if that version is already downloading, the
        // service reattaches it instead of restarting.
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ((AppUpdater.LocalBinder) service).getService().startUpdate(info, messenger);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        info = getIntent().getParcelableExtra("KEY_VERSION");
        // After recreation the fragment manager restores the dialog, so a second one is not added.
        if (getSupportFragmentManager().findFragmentByTag("F_TAG_DIALOG") == null) {
            showNewVersionDialog();
        }
    }

    public final void showNewVersionDialog() {
        final NewVersionDialog dialog = new NewVersionDialog();
        dialog.ensureArgs().putParcelable("KEY_VERSION", info);
        dialog.setTitle(this, R.string.app_update_title);
        dialog.setPositiveButton(this, R.string.app_update_now, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface it, int index) {
                startDownload();
            }
        });
        // With force set, no negative text or listener is set, so the dialog offers only Update.
        if (!info.getForce()) {
            dialog.ensureArgs().putString("KEY_BASE_DIALOG_NEGATIVE", getString(R.string.app_update_later));
            dialog.negativeListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface it, int index) {
                    AppUpdateBox.this.finish();
                }
            };
        }
        dialog.enableAutoDismiss();
        // Shown under F_TAG_DIALOG, the tag onCreate checks.
        dialog.show(getSupportFragmentManager(), "F_TAG_DIALOG");
    }

    public final void startDownload() {
        // The progress dialog is shown before binding, so the first progress message can find it
        // by tag.
        new HorizontalProgressDialog().show(getSupportFragmentManager(), "F_TAG_DOWNLOAD_DIALOG");
        // BIND_AUTO_CREATE starts the service if it is not already running.
        bound = bindService(new Intent(this, AppUpdater.class), connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroy() {
        // Unbinding makes the service switch to notifications for a download that is still
        // running.
        if (bound) {
            bound = false;
            unbindService(connection);
        }
        super.onDestroy();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
        }

        /** Starts the box for a valid newer version; any other version is not offered. */
        public final void show(Context context, VersionInfo info) {
            if (info.isValid()) {
                Intent intent = new Intent(context, AppUpdateBox.class);
                intent.putExtra("KEY_VERSION", info);
                // NEW_TASK lets show be called with a context that is not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }
}
