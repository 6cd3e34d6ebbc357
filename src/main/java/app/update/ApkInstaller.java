/*
 * Takes a Boolean verification result and either hands the downloaded APK to the system installer
 * or shows a failure toast. When verified, it builds a URI for the file and starts an ACTION_VIEW
 * activity with the package-archive MIME type. A forced update then ends the process with
 * System.exit in both outcomes, so onFinish runs only for optional updates.
 */
package app.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function0;

import java.io.File;

import net.privilia.zhpg.App;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.VersionInfo;

public final class ApkInstaller<T> implements Consumer {
    public final File apkFile;
    public final Context context;
    public final VersionInfo versionInfo;
    public final Function0 onFinish;

    @Override
    public final void accept(Object o) {
        Boolean verified = (Boolean) o;
        Uri uriForFile;

        if (verified) {
            if (Build.VERSION.SDK_INT < 24) {
                uriForFile = Uri.fromFile(this.apkFile);
            } else {
                Context context = this.context;
                File apkFile = this.apkFile;
                uriForFile = androidx.core.content.FileProvider.getUriForFile(context, "net.privilia.zhpgnull.provider.file", apkFile);
            }
            Intent intent =
                    (new Intent("android.intent.action.VIEW"))
                            .setDataAndType(uriForFile, "application/vnd.android.package-archive")
                            .addFlags(268435456)
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            this.context.startActivity(intent);
            // A forced update exits right after launching the installer, so the app cannot keep
            // running on the old version; the throw runs only if exit ever returns.
            if (this.versionInfo.getForce()) {
                System.exit(0);
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            }
        } else {
            App app = App.instance;
            android.widget.Toast.makeText(app, app.getString(R.string.fail_to_verify_apk), android.widget.Toast.LENGTH_SHORT).show();
            if (this.versionInfo.getForce()) {
                System.exit(0);
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            }
        }

        // Reached only when the update is not forced, after either the install launch or the
        // failure toast.
        this.onFinish.invoke();
    }

    public ApkInstaller(File apkFile, Context context, VersionInfo versionInfo, Function0 onFinish) {
        this.apkFile = apkFile;
        this.context = context;
        this.versionInfo = versionInfo;
        this.onFinish = onFinish;
    }
}
