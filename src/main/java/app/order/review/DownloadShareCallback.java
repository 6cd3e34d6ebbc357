/*
 * Reacts to state changes of a download described by a DownloadSetup. State 2 adds a "downloading"
 * progress entry, and states 3, 4 and 5 remove it. On 3, the temp file replaces the target on the
 * io scheduler, and the file is then opened or offered through a share chooser on the main thread.
 * On 4 and 5, the FileCache entry for the task's file name is cleared, and 5 first shows the
 * downloader's error if it has one. Progress values are ignored.
 */
package app.order.review;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

import app.common.DocumentViewer;
import app.common.FileCache;
import app.common.FileDownloader.DownloadHandle;
import app.common.FileDownloader.DownloadListener;
import app.network.ErrorHandler;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.io.FilesKt;
import net.privilia.zhpg.App;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.ui.activity.DownloadSetup;

public final class DownloadShareCallback implements DownloadListener {
	public final DownloadSetup task;
	public final DownloadHandle downloader;

	@Override
	public void onProgress(float progress) {
		//IGNORE
	}

	@Override
	public void onStateChanged(int state) {
		// States other than 2, 3, 4 and 5 do nothing.
		switch (state) {
			case 2:
				task.activity.getProgressHandler().addEntry(R.string.file_downloading);
				break;
			// There is no break here, so state 5 shows its error first and then runs the same
			// cleanup as state 4.
			case 5:
				Throwable error = downloader.getError();
				if (error != null) {
					String tag = task.activity.getString(R.string.download_file_fail);
					ErrorHandler.showError(error, tag);
				}
			case 4:
				reportStatus();
				task.activity.getProgressHandler().removeEntry(R.string.file_downloading);
				break;
			case 3:
				task.activity.getProgressHandler().removeEntry(R.string.file_downloading);
				Single.create(new SingleOnSubscribe<Boolean>() {
					@Override
					public final void subscribe(SingleEmitter<Boolean> it) {
						// An existing target is removed before the rename so the two files do not
						// collide. A failed delete is emitted as an IOException, which
						// ShareErrorHandler turns into a toast.
						if (task.target.exists() && !FilesKt.deleteRecursively(task.target)) {
							IOException error = new IOException();
							it.onError(error);
						} else {
							// renameTo returns false instead of throwing, so a failed move reaches
							// the consumer as false and nothing is opened or shared.
							Boolean renamed = task.tempFile.renameTo(task.target);
							it.onSuccess(renamed);
						}
					}
				}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(task.activity.getDisposables().createSingleObserver(new Consumer() {
					@Override
					public void accept(Object o) {
						Boolean success = (Boolean) o;
						if (success) {
							Context context = task.activity;
							File file = task.target;
							// A file downloaded to be opened is shown instead of shared.
							if (task.title != null) {
								DocumentViewer.INSTANCE.open(context, file, task.title);
								return;
							}

							Uri uri;
							// From API 24 (N), another app has to get the file through a
							// FileProvider content URI. Older versions can take a plain file URI.
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
								uri = FileProvider.getUriForFile(context, "net.privilia.zhpgnull.provider.file", file);
							} else {
								uri = Uri.fromFile(file);
							}
							Intent intent = new Intent(Intent.ACTION_SEND);
							// The MIME type comes from DocumentViewer.shareType, so the chooser
							// lists only apps that accept that type of file.
							intent.setType(DocumentViewer.shareType(file));
							intent.putExtra(Intent.EXTRA_STREAM, uri);
							context.startActivity(Intent.createChooser(intent, context.getString(R.string.document_share)));
						}
					}
				}, ShareErrorHandler.INSTANCE));
				break;
		}
	}

	/**
	 * Clears cache entry 1 for the task's file name on the io scheduler. Both the result and any
	 * error are discarded by the two ignore consumers.
	 */
	public final void reportStatus() {
		Disposable disposable = Single.create(new SingleOnSubscribe<Boolean>() {
			@Override
			public final void subscribe(SingleEmitter<Boolean> it) {
				Boolean cleared = FileCache.INSTANCE.clearCache(1, task.fileName);
				it.onSuccess(cleared);
			}
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(BooleanIgnoreConsumer.INSTANCE, ThrowableIgnoreConsumer.INSTANCE);
	}

	public DownloadShareCallback(DownloadSetup task, DownloadHandle downloader) {
		this.task = task;
		this.downloader = downloader;
	}

	/**
	 * Shows the share-failure toast for every error from the move step, whatever its cause.
	 */
	public static final class ShareErrorHandler<T> implements Consumer {
		public static final ShareErrorHandler INSTANCE = new ShareErrorHandler<>();
		@Override
		public void accept(Object o) {
			Throwable e = (Throwable) o;
			App emptyApp = App.emptyApp;
			App instance = App.instance;
			Toast.makeText(instance, R.string.share_file_fail, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Receives the cleanup result from reportStatus and does nothing with it.
	 */
	public static final class BooleanIgnoreConsumer<T> implements Consumer {
		public static final BooleanIgnoreConsumer INSTANCE = new BooleanIgnoreConsumer<>();
		@Override
		public void accept(Object o) {
			// IGNORE
			Boolean b = (Boolean) o;
		}
	}

	/**
	 * Swallows cleanup errors so that they never reach RxJava's default error handler.
	 */
	public static final class ThrowableIgnoreConsumer<T> implements Consumer {
		public static final ThrowableIgnoreConsumer INSTANCE = new ThrowableIgnoreConsumer<>();
		@Override
		public void accept(Object o) {
			// IGNORE
			Throwable e = (Throwable) o;
		}
	}
}
