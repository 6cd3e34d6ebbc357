package app.update2;

import android.content.Context;

import java.io.File;

import net.privilia.zhpg.service.AppUpdater;

/** What UpdateDownloader works on: the download's state, the file it writes, the APK it becomes, the service. */
public final class DownloadSession {
	public final AppUpdater.DownloadState state;
	public final File tempFile;
	public final File apkFile;
	public final Context context;

	public DownloadSession(AppUpdater.DownloadState state, File tempFile, File apkFile, Context context) {
		this.state = state;
		this.tempFile = tempFile;
		this.apkFile = apkFile;
		this.context = context;
	}
}
