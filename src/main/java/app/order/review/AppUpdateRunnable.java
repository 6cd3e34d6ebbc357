package app.order.review;

import java.io.File;

import net.privilia.zhpg.entity.VersionInfo;
import net.privilia.zhpg.ui.activity.AppUpdateBox;

import app.dialog.IndeterminateProgressDialog;
import app.update.ApkInstaller;
import app.update.ApkVerifier;
import app.update.AppUpdate;
import app.update.ThrowableSink;

/**
 * Shows a progress dialog while ApkVerifier checks the update file and ApkInstaller handles it.
 * done closes both the dialog and the update box.
 */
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
        g0.m.a.e activity = this.box;
        AppUpdateBox.Companion companion = AppUpdateBox.Companion;
        final IndeterminateProgressDialog indeterminateProgressDialog = new IndeterminateProgressDialog();
        // Shown before the check starts, under the tag F_TAG_PROGRESS_DIALOG, so it stays up for
        // the whole flow.
        indeterminateProgressDialog.s0(activity.C(), "F_TAG_PROGRESS_DIALOG");
        AppUpdate instance = AppUpdate.getInstance();
        AppUpdateBox updateBox = this.box;
        VersionInfo versionInfo = this.info;
        File file = this.file;
        // Closes the progress dialog and the update box once the update flow is done.
        final class DismissAndFinish extends j0.p.b.j implements j0.p.a.a<j0.j> {
            @Override
            public j0.j c() {
                indeterminateProgressDialog.o0(false, false);
                AppUpdateRunnable.this.box.finish();
                return j0.j.a;
            }

            DismissAndFinish() {
                super(0);
            }
        }
        DismissAndFinish done = new DismissAndFinish();
        j0.p.b.i.e(updateBox, "context");
        j0.p.b.i.e(versionInfo, "info");
        j0.p.b.i.e(file, "apk");
        j0.p.b.i.e(done, "done");
        // Failures go to ThrowableSink, so the dialog and box close only if ApkInstaller invokes
        // done. The returned disposable is not kept here.
        i0.a.p.b disposable = i0.a.j.c(new ApkVerifier<>(instance, versionInfo, file)).l(i0.a.u.a.b).i(i0.a.o.a.a.a())
                .j(new ApkInstaller<>(file, updateBox, versionInfo, done), ThrowableSink.INSTANCE);
        j0.p.b.i.d(disposable, "Single.create<Boolean> {\u2026      }, {\n            })");
        j0.p.b.i.e(disposable, "$this$ignore");
    }
}
