/*
 * Reacts to state changes of a review-document download described by ReviewDownloadFunction. State
 * 2 adds a "downloading" progress entry on ReviewDetailActivity, and states 3, 4 and 5 remove it.
 * On 3, the temp file replaces the target on the io scheduler, and DocumentViewer then opens it
 * under the file name on the main thread. On 4 and 5, cache entry 5 for the file id is cleared,
 * and 5 first shows the downloader's error.
 */
package app.order.review;

import android.widget.Toast;

import java.io.File;
import java.io.IOException;

import app.common.FileCache;
import app.common.FileDownloader.DownloadHandle;
import app.common.FileDownloader.DownloadListener;
import app.common.DocumentViewer;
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
import net.privilia.zhpg.ui.activity.ReviewDetailActivity;
import net.privilia.zhpg.utils.rx.DisposableManager;

public final class ReviewDownloadCallback implements DownloadListener {
	public final ReviewDownloadFunction function;
	public final DownloadHandle downloader;

	@Override
	public void onProgress(float progress) {
		//IGNORE
	}

	@Override
	public void onStateChanged(int state) {
		// States other than 2, 3, 4 and 5 are ignored.
		switch (state) {
			case 2:
				ReviewDetailActivity.getProgressHelper(function.activity).addEntry(R.string.file_downloading);
				break;
			// There is no break, so state 5 falls through into the cleanup of state 4 after
			// reporting its error.
			case 5:
				Throwable error = downloader.getError();
				if (error != null) {
					String tag = function.activity.getString(R.string.download_file_fail);
					ErrorHandler.showError(error, tag);
				}
			case 4:
				reportStatus();
				ReviewDetailActivity.getProgressHelper(function.activity).removeEntry(R.string.file_downloading);
				break;
			case 3:
				ReviewDetailActivity.getProgressHelper(function.activity).removeEntry(R.string.file_downloading);
				Single.create(new SingleOnSubscribe<Boolean>() {
					@Override
					public final void subscribe(SingleEmitter<Boolean> it) {
						// The target is deleted before the rename so the two files do not collide.
						// If deletion fails, an IOException goes to OpenFileErrorHandler.
						if (function.target.exists() && !FilesKt.deleteRecursively(function.target)) {
							IOException error = new IOException();
							it.onError(error);
						} else {
							// A false result from renameTo means the move failed, and the consumer
							// then skips opening the file.
							Boolean renamed = function.tempFile.renameTo(function.target);
							it.onSuccess(renamed);
						}
					}
				}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(((DisposableManager) function.activity.disposables.getValue()).createSingleObserver(new Consumer() {
					@Override
					public void accept(Object o) {
						Boolean success = (Boolean) o;
						if (success) {
							ReviewDetailActivity activity = function.activity;
							String name = function.fileName;
							File file = function.target;

							DocumentViewer.INSTANCE.open(activity, file, name);
						}
					}
				}, OpenFileErrorHandler.INSTANCE));
				break;
		}
	}

	/**
	 * Clears cache entry 5 for the file id on the io scheduler. The outcome is discarded by the
	 * ignore consumers below.
	 */
	public final void reportStatus() {
		Disposable disposable = Single.create(new SingleOnSubscribe<Boolean>() {
			@Override
			public final void subscribe(SingleEmitter<Boolean> it) {
				Boolean cleared = FileCache.INSTANCE.clearCache(5, function.fileId);
				it.onSuccess(cleared);
			}
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(BooleanIgnoreConsumer.INSTANCE, ThrowableIgnoreConsumer.INSTANCE);
	}

	public ReviewDownloadCallback(ReviewDownloadFunction function, DownloadHandle downloader) {
		this.function = function;
		this.downloader = downloader;
	}

	/**
	 * Shows the "fail to open file" toast for every error from the move step.
	 */
	public static final class OpenFileErrorHandler<T> implements Consumer {
		public static final OpenFileErrorHandler INSTANCE = new OpenFileErrorHandler<>();
		@Override
		public void accept(Object o) {
			Throwable e = (Throwable) o;
			App emptyApp = App.emptyApp;
			App instance = App.instance;
			Toast.makeText(instance, R.string.fail_to_open_file, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Receives the cleanup result and ignores it.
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
	 * Swallows cleanup errors so that they do not reach RxJava's global error handler.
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
