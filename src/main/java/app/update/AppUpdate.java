/*
 * Singleton init component that checks for an app update when the network switches to Wi-Fi.
 * onStart registers an UpdateListener with the application; on a change to Wi-Fi it runs
 * CheckUpdateTask, which fetches VersionInfo on the io scheduler and handles the result on the
 * main thread. The update dialog is shown at once if the app is in the foreground, or stored as a
 * pending runnable that lifecycle callbacks run at the next activity start. After a result arrives
 * the listener unregisters itself, so later network changes trigger no further check.
 */
package app.update;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;

import app.common.ActivityLifecycleAdapter;
import app.common.Box;
import app.common.CommonUtils;
import app.common.NetworkMonitor;
import app.common.NetworkTask;
import login.session.ForegroundTracker;
import login.session.InitComponent;
import app.network.api.UpgradeApi;
import app.network.service.VersionApi;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import net.privilia.zhpg.App;
import net.privilia.zhpg.entity.VersionInfo;
import net.privilia.zhpg.ui.activity.AppUpdateBox;

public final class AppUpdate extends InitComponent {
    public static final AppUpdate Companion = null;

    /**
     * Kotlin's lazy is synchronized by default, so AppUpdateFactory creates the single instance
     * once, on the first getInstance call.
     */
    public static final Lazy instance = LazyKt.lazy(AppUpdateFactory.INSTANCE);

    public static final AppUpdate getInstance() {
        return (AppUpdate) AppUpdate.instance.getValue();
    }

    /**
     * Resolved on first use and read by ApkVerifier to parse downloaded archives.
     */
    public final Lazy packageManager = LazyKt.lazy(PackageManagerProvider.INSTANCE);

    public final UpdateListener listener = new UpdateListener(this);


    public AppUpdate() {
    }

    @Override
    public void onInit(Context context) {
    }

    @Override
    public void onStart() {
        // The listener is never unregistered here; it unregisters itself once a version result
        // arrives.
        this.listener.register(App.instance);
    }

    public static final class UpdateListener extends NetworkMonitor {
        public final CheckUpdateTask checkTask;
        public final PendingActionRunner activityCallbacks;
        /**
         * Set only when a result arrives while the app is in the background, then run by
         * PendingActionRunner.
         */
        public Runnable pendingAction;
        public final AppUpdate appUpdate;

        public static final class PendingActionRunner extends ActivityLifecycleAdapter {
            public final UpdateListener listener;

            @Override
            public void onActivityStarted(Activity activity) {
                // Unregisters before running the action, so the pending dialog is shown once, at
                // the first activity start after registration.
                App.instance.unregisterActivityLifecycleCallbacks(this);
                Runnable action = listener.pendingAction;
                if (action != null) {
                    action.run();
                }
            }

            public PendingActionRunner(UpdateListener listener) {
                this.listener = listener;
            }
        }

        public static final class CheckUpdateTask extends NetworkTask {
            public final UpdateListener updateListener;

            /**
             * Wraps the fetched VersionInfo in a Box; the consumer reads box.data and treats null
             * as no update to show.
             */
            public static final class VersionResultWrapper extends Lambda<Box<VersionInfo>> implements Function1<VersionInfo, Box<VersionInfo>> {
                public static final VersionResultWrapper INSTANCE = new VersionResultWrapper();

                public VersionResultWrapper() {
                    super(1);
                }

                @Override
                public Box invoke(VersionInfo o) {
                    VersionInfo info = (VersionInfo) o;
                    return new Box<>(info);
                }
            }

            public static final class ResetLoadingAction implements Action {
                public final CheckUpdateTask task;

                @Override
                public final void run() {
                    // Runs from doFinally, so the executed flag is cleared after both success and
                    // error.
                    task.executed = false;
                }

                public ResetLoadingAction(CheckUpdateTask task) {
                    this.task = task;
                }
            }

            public static final class UpdateCheckConsumer<T> implements Consumer {
                public final CheckUpdateTask task;

                @Override
                public void accept(Object o) {
                    Box box = (Box) o;
                    App app = App.instance;
                    VersionInfo versionInfo = (VersionInfo) box.data;
                    if (versionInfo != null) {
                        // Versions up to and including 28 also clear the file cache on the io
                        // scheduler, with the result and any error ignored: version 28 clears,
                        // version 29 does not.
                        if (versionInfo.getVersion() <= 28) {
                            Disposable disposable = Single.create(FlagOnSubscribe.INSTANCE).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(BooleanIgnorer.INSTANCE, ErrorIgnorer.INSTANCE);
                        }
                        // In the foreground the dialog shows now; otherwise it waits for the next
                        // activity start through the lifecycle callbacks.
                        if (ForegroundTracker.getInstance().isInForeground()) {
                            AppUpdateBox.Companion.show(app, versionInfo);
                        } else {
                            task.updateListener.pendingAction = new UpdateDialogRunnable(app, versionInfo);
                            App.instance.registerActivityLifecycleCallbacks(task.updateListener.activityCallbacks);
                        }
                    }
                    // Unregisters even when no version info came back, so a null result also ends
                    // further Wi-Fi checks.
                    task.updateListener.unregister(app);
                    task.deferred = true;
                }

                public UpdateCheckConsumer(CheckUpdateTask task) {
                    this.task = task;
                }
            }

            /**
             * Errors are swallowed; since the success consumer never runs, the listener stays
             * registered and a later switch to Wi-Fi calls the task again.
             */
            public static final class UpdateCheckErrorHandler<T> implements Consumer {
                public static final UpdateCheckErrorHandler INSTANCE = new UpdateCheckErrorHandler();

                @Override
                public void accept(Object o) {
                    Throwable t = (Throwable) o;
                }
            }

            @Override
            public void doExecute() {
                // Fetches the version on the io scheduler, maps it to a Box, and delivers it on
                // the main thread, where the UI and lifecycle calls happen.
                Disposable disposable =
                        CommonUtils.mapResult(((VersionApi) UpgradeApi.upgradeService.getValue()).getVersion(), VersionResultWrapper.INSTANCE, "")
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .doFinally(new ResetLoadingAction(this))
                                .subscribe(new UpdateCheckConsumer<>(this), UpdateCheckErrorHandler.INSTANCE);
            }

            public CheckUpdateTask(UpdateListener updateListener, boolean transparent) {
                super(transparent);
                this.updateListener = updateListener;
            }
        }

        @Override
        public void onNetworkChanged(int oldType, int newType) {
            // Only a change to Wi-Fi starts a check; switches to other network types are ignored.
            if (newType == ConnectivityManager.TYPE_WIFI) {
                NetworkTask.execute$default(this.checkTask, false, 1, null);
            }
        }

        public UpdateListener(AppUpdate appUpdate) {
            this.appUpdate = appUpdate;
            // Each listener owns one task and one lifecycle callback, both pointing back to it so
            // they can share pendingAction and unregister it.
            this.checkTask = new CheckUpdateTask(this, true);
            this.activityCallbacks = new PendingActionRunner(this);
        }
    }

    /**
     * Supplies the application's PackageManager for the lazy packageManager field.
     */
    public static final class PackageManagerProvider extends Lambda<PackageManager> implements Function0<PackageManager> {
        public static final PackageManagerProvider INSTANCE = new PackageManagerProvider();

        public PackageManagerProvider() {
            super(0);
        }

        @Override
        public PackageManager invoke() {
            return App.instance.getPackageManager();
        }
    }

    /**
     * Initializer for the lazy singleton; it only constructs, and registration happens later in
     * onStart.
     */
    public static final class AppUpdateFactory extends Lambda<AppUpdate> implements Function0<AppUpdate> {
        public static final AppUpdateFactory INSTANCE = new AppUpdateFactory();

        public AppUpdateFactory() {
            super(0);
        }

        @Override
        public AppUpdate invoke() {
            return new AppUpdate();
        }
    }
}
