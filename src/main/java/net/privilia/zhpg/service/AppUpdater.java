/*
 * Keeps the current update download in current and serves whichever screen binds to it. A bound
 * caller gets the LocalBinder and calls startUpdate with a version and its Messenger;
 * UpdateDownloader then works from a DownloadSession built around that state. Binding and
 * unbinding flip notificationMode and attach or detach the messenger, and that messenger decides
 * whether DownloadState.install hands the file over or verifies and installs it itself. stopUpdate
 * clears the state and stops the service.
 */
package net.privilia.zhpg.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.common.FileCache;
import app.update.ApkInstaller;
import app.update.ApkVerifier;
import app.update.AppUpdate;
import app.update.ThrowableSink;
import app.update2.DownloadSession;
import app.update2.UpdateDownloader;

import net.privilia.zhpg.App;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.VersionInfo;
import net.privilia.zhpg.utils.rx.DisposableManager;

/**
 * Downloads an update APK for AppUpdateBox, which binds to it. While the box is bound, progress (what 1), the
 * downloaded file (what 2) and failure (what 3) go to the box's Messenger; once it unbinds, progress shows in a
 * notification on channel "app_update" and the finished APK goes straight to verification and install.
 */
public final class AppUpdater extends Service implements LifecycleOwner {
    /**
     * Created on first use from UpdaterFactory.
     */
    public final Lazy downloader = LazyKt.lazy(UpdaterFactory.INSTANCE);
    /**
     * False while a client is bound and true after it unbinds; only the binding callbacks below
     * change it.
     */
    public final AtomicBoolean notificationMode = new AtomicBoolean(false);
    /**
     * Resolved lazily, since getString needs the service's context, which is attached only after
     * construction.
     */
    public final Lazy<String> notificationContent = LazyKt.lazy(() -> getString(R.string.app_update_downloading));
    public final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    public DisposableManager disposables;
    public DownloadState current;
    /**
     * Each new DownloadState takes the next id, so a newer download's notification does not
     * replace an older one's.
     */
    public int nextNotificationId = 1;

    @Override
    public void onCreate() {
        super.onCreate();
        // Moved to CREATED before the DisposableManager is built on this lifecycle.
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
        disposables = new DisposableManager(lifecycle);
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public IBinder onBind(Intent intent) {
        notificationMode.set(false);
        return new LocalBinder();
    }

    @Override
    public void onRebind(Intent intent) {
        notificationMode.set(false);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        notificationMode.set(true);
        // Detaching the messenger sends later results of the running download down the no-client
        // path, as install shows.
        if (current != null) current.messenger.set(null);
        // Returning true makes the system call onRebind, not onBind, when a client binds again, so
        // notificationMode is reset there too.
        return true;
    }

    @Override
    public void onDestroy() {
        // Observers of the lifecycle see DESTROYED before the service itself is torn down.
        lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        super.onDestroy();
    }

    public final class LocalBinder extends Binder {
        public AppUpdater getService() {
            return AppUpdater.this;
        }
    }

    /** Starts downloading the version, or attaches the messenger to the download of it already running. */
    public final void startUpdate(VersionInfo info, Messenger messenger) {
        // The same version already downloading, for example when the box binds again, only gets
        // the new messenger and no second download starts.
        if (current != null && current.updateInfo.getVersion() == info.getVersion()) {
            current.messenger.set(messenger);
            return;
        }
        current = new DownloadState(this, info, nextNotificationId++);
        current.messenger.set(messenger);
        FileCache cache = FileCache.INSTANCE;
        // Files live in a directory per version name, so the temporary and final APK of one
        // version never share paths with another's.
        cache.createDirs(3, "net.privilia.zhpg.df", info.getVersionName());
        File temp = cache.getFile("app.apk.tmp", 3, "net.privilia.zhpg.df", info.getVersionName());
        File apk = cache.getFile("app.apk", 3, "net.privilia.zhpg.df", info.getVersionName());
        // The download starts at once and reports through the DownloadState held in the session.
        new UpdateDownloader(new DownloadSession(current, temp, apk, this)).startDownloadAction.invoke();
    }

    public final void stopUpdate() {
        // Clearing current lets the next startUpdate begin a new download, even for the same
        // version.
        current = null;
        stopSelf();
    }

    public final NotificationManager getNotificationManager() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // On API 26 and later notifications need a channel; it is created on the first call only,
        // with low importance so progress updates make no sound.
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel("app_update") == null) {
            manager.createNotificationChannel(new NotificationChannel("app_update", getString(R.string.app_update_title), NotificationManager.IMPORTANCE_LOW));
        }
        return manager;
    }

    public static DisposableManager getDisposables(AppUpdater updater) {
        return updater.disposables;
    }

    public static void cancelNotification(AppUpdater updater, int id) {
        updater.getNotificationManager().cancel(id);
    }

    public static void showFailure(AppUpdater updater, int id) {
        // Tapping the notification dismisses it, because auto-cancel is set.
        Notification notification = new androidx.core.app.NotificationCompat.Builder(updater, "app_update")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(updater.getString(R.string.download_file_fail))
                .setAutoCancel(true)
                .build();
        // Posted under the download's own id, so it takes the place of that download's
        // notification.
        updater.getNotificationManager().notify(id, notification);
    }

    /** One download of one version: its progress as last reported and the box's messenger, if bound. */
    public static final class DownloadState {
        public final AppUpdater updater;
        public final VersionInfo updateInfo;
        public final int notificationId;
        /**
         * Holds -1 until a first value is recorded.
         */
        public int progress = -1;
        public int notificationProgress = -1;
        /**
         * Set and cleared by the binding callbacks and read when results arrive, so it is held in
         * an AtomicReference.
         */
        public final AtomicReference<Messenger> messenger = new AtomicReference<>();

        public DownloadState(AppUpdater updater, VersionInfo updateInfo, int notificationId) {
            this.updater = updater;
            this.updateInfo = updateInfo;
            this.notificationId = notificationId;
        }

        /** Hands the APK to the box; with no box, verifies and installs it here. */
        public final void install(File file) throws RemoteException {
            Messenger box = messenger.get();
            if (box != null) {
                Message message = new Message();
                message.what = 2;
                message.obj = file;
                // A RemoteException from send propagates to the caller.
                box.send(message);
            } else {
                // Verification runs on an io thread and installation on the main thread; any error
                // goes to ThrowableSink.
                io.reactivex.Single.create(new ApkVerifier<>(AppUpdate.getInstance(), updateInfo, file))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ApkInstaller<>(file, App.instance, updateInfo, () -> kotlin.Unit.INSTANCE), ThrowableSink.INSTANCE);
            }
        }

        /** The APK could not be put in place: the box closes. */
        public final void onInstallFailed() {
            Messenger box = messenger.get();
            // With no box bound, the failure is reported nowhere from here.
            if (box != null) {
                Message message = new Message();
                message.what = 3;
                try {
                    box.send(message);
                } catch (RemoteException ignored) {
                    // the box is gone
                }
            }
        }
    }
}
