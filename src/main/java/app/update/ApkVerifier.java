/*
 * Checks a downloaded APK against the expected VersionInfo and emits a single Boolean. It parses
 * the archive with the PackageManager held lazily by AppUpdate, rejects an unreadable archive,
 * compares versionCode, requires the package name to match the running app, and then compares an
 * MD5 of the file when one is expected. Rejections are logged and reported as false rather than
 * thrown, so the subscriber sees only the Boolean.
 */
package app.update;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.common.CommonUtils;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

import net.privilia.zhpg.App;
import net.privilia.zhpg.entity.VersionInfo;

public final class ApkVerifier<T> implements SingleOnSubscribe<Boolean> {
    public final AppUpdate appUpdate;
    public final VersionInfo versionInfo;
    public final File apkFile;

    @Override
    public final void subscribe(SingleEmitter<Boolean> it) {
        boolean success;
        String error;

        AppUpdate appUpdate = this.appUpdate;
        VersionInfo versionInfo = ApkVerifier.this.versionInfo;
        File apkFile = ApkVerifier.this.apkFile;

        PackageManager pm = (PackageManager) appUpdate.packageManager.getValue();
        PackageInfo pi = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), 0);
        // Starts false; only the missing-MD5 branch and a matching MD5 set it true.
        success = false;

        if (pi == null) {
            CommonUtils.logError("AppUpdate", "Cannot parse package archive");
            it.onSuccess(success);
            return;
        }

        // A lower versionCode is fatal only below 28: with expected 30, an archive at 27 is
        // rejected, while one at 29 just logs a warning and goes on to the remaining checks.
        if (pi.versionCode < versionInfo.getVersion()) {
            error = new StringBuilder().append("New version[")
                    .append(pi.versionCode)
                    .append("] < expected version[")
                    .append(versionInfo.getVersion())
                    .append(']')
                    .toString();
            if (pi.versionCode < 28) {
                CommonUtils.logError("AppUpdate", error);
                it.onSuccess(success);
                return;
            }
            CommonUtils.logWarning("AppUpdate", error);
        }

        // A package name that differs from the running app leaves success false, so an APK of
        // another app is never accepted.
        if (!Intrinsics.areEqual(App.instance.getPackageName(), pi.packageName))
            CommonUtils.logError("AppUpdate", "packageName not match");
        else if (versionInfo.getMd5() == null) {
            success = true;
            CommonUtils.logWarning("AppUpdate", "Skip to check md5");
        } else {
            String md5 = "";

            // MD5 of the file as 32 hex digits; stays empty if hashing fails
            if (apkFile.isFile()) {
                try {
                    MessageDigest digester = MessageDigest.getInstance("MD5");
                    InputStream in = new FileInputStream(apkFile);

                    try {
                        byte[] b = new byte[1024];

                        int n;
                        // Reads in 1024-byte chunks and feeds only the bytes actually read; a read
                        // of 0 or -1 ends the loop.
                        while ((n = in.read(b)) > 0) {
                            digester.update(b, 0, n);
                        }
                    } catch (Throwable readError) {
                        // Closes the stream with the read error attached, then rethrows it to the
                        // outer catch, which leaves md5 empty.
                        kotlin.io.CloseableKt.closeFinally(in, readError);
                        throw readError;
                    }
                    kotlin.io.CloseableKt.closeFinally(in, null);

                    // Signum 1 makes the digest a positive number, and %032x pads with leading
                    // zeros, so a digest starting with byte 0x00 still yields 32 hex digits.
                    md5 = String.format("%1$032x", new BigInteger(1, digester.digest()));
                } catch (Throwable failure) {
                    kotlin.ResultKt.createFailure(failure);
                    md5 = "";
                }
            }

            // Case is ignored, so an expected MD5 in uppercase hex still matches the lowercase
            // digest.
            if (!StringsKt.equals(md5, versionInfo.getMd5(), true))
                CommonUtils.logError("AppUpdate", "md5 not match");
            else
                success = true;
        }

        it.onSuccess(success);
    }

    public ApkVerifier(AppUpdate appUpdate, VersionInfo versionInfo, File apkFile) {
        this.appUpdate = appUpdate;
        this.versionInfo = versionInfo;
        this.apkFile = apkFile;
    }
}
