/*
 * Runs an app update from the update box screen. run shows an indeterminate progress dialog
 * through the box's support fragment manager, then checks the APK with ApkVerifier on the io
 * scheduler. It hands the result to ApkInstaller on the main thread. A local done callback
 * dismisses that dialog and finishes the box. The installer receives done, and the error path
 * calls it after passing the throwable to ThrowableSink, so the screen closes on success or
 * failure. The constructor only stores the box, version info and APK file.
 */
package app.order.review;

import java.io.File;

import net.privilia.zhpg.entity.VersionInfo;
import net.privilia.zhpg.ui.activity.AppUpdateBox;

import app.dialog.IndeterminateProgressDialog;
import app.update.ApkInstaller;
import app.update.ApkVerifier;
import app.update.AppUpdate;
import app.update.ThrowableSink;

public final class AppUpdateRunnable implements Runnable {
    public AppUpdateRunnable(AppUpdateBox appUpdateBox, VersionInfo versionInfo, File file) {
        this.box = appUpdateBox;
        this.info = versionInfo;
        this.file = file;
    }

    public final AppUpdateBox box;
    public final File file;
    public final VersionInfo info;

    @Override
    public final void run() {
        androidx.fragment.app.FragmentActivity activity = this.box;
        final IndeterminateProgressDialog indeterminateProgressDialog = new IndeterminateProgressDialog();
        // The dialog is shown before the verify work is subscribed, so it is already visible while
        // the APK is checked.
        indeterminateProgressDialog.show(activity.getSupportFragmentManager(), "F_TAG_PROGRESS_DIALOG");
        AppUpdate instance = AppUpdate.getInstance();
        AppUpdateBox updateBox = this.box;
        VersionInfo versionInfo = this.info;
        File file = this.file;
        // Closes the progress dialog and the update box once the update flow is done.
        final class DismissAndFinish extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
            @Override
            public kotlin.Unit invoke() {
                indeterminateProgressDialog.dismiss();
                AppUpdateRunnable.this.box.finish();
                return kotlin.Unit.INSTANCE;
            }

            DismissAndFinish() {
                super(0);
            }
        }
        DismissAndFinish done = new DismissAndFinish();
        // Throws at once if the box, version info, APK file or callback is null, before any work
        // is subscribed.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updateBox, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(versionInfo, "info");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file, "apk");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(done, "done");
        // Failures go to ThrowableSink and then invoke done, so the dialog and box close either
        // way. The returned disposable is not kept here.
        io.reactivex.disposables.Disposable disposable = io.reactivex.Single.create(new ApkVerifier<>(instance, versionInfo, file)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApkInstaller<>(file, updateBox, versionInfo, done), throwable -> {
                    ThrowableSink.INSTANCE.accept(throwable);
                    done.invoke();
                });
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(disposable, "Single.create<Boolean> {\u2026      }, {\n            })");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(disposable, "$this$ignore");
    }
}
