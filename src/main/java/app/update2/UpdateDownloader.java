/*
 * Handles download progress and state changes for one update session held in DownloadSession.
 * Progress goes either to an ongoing notification or, in the other mode, to a Messenger. State 5
 * schedules a retry that waits on app visibility or a network change. State 4 reports failure.
 * State 3 moves the downloaded temp file into place on an io thread, then installs it on the main
 * thread or falls back to failure handling. Both failure paths go through checkThen, which clears
 * the cache before the next step runs.
 */
package app.update2;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import kotlin.Unit;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.common.CommonUtils;
import app.common.FileCache;
import app.common.FileDownloader;
import app.common.NetworkMonitor;

import login.session.AppVisibilityMonitor;

import net.privilia.zhpg.App;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.service.AppUpdater;
import net.privilia.zhpg.ui.activity.MainActivity;
import net.privilia.zhpg.utils.rx.DisposableManager;

/* AppUpdater 的下载回调：处理进度、重试与安装 */
public final class UpdateDownloader implements FileDownloader.DownloadListener {

	public final DownloadSession state;
	public UpdateDownloader(final DownloadSession state) {
		this.state = state;
	}


	/**
	 * Restarts the transfer of the update URL into the session's temp file with the expected size,
	 * reporting to a new DownloadCallback; the network listener below is what calls it.
	 */
	public final kotlin.jvm.functions.Function0<Unit> startDownloadAction = new kotlin.jvm.functions.Function0<Unit>() {
		@Override
		public Unit invoke() {
			UpdateDownloader downloader = UpdateDownloader.this;
			FileDownloader fileDownloader = (FileDownloader) downloader.state.state.updater.downloader.getValue();
			DisposableManager manager = AppUpdater.getDisposables(downloader.state.state.updater);
			String url = downloader.state.state.updateInfo.getUrl();
			File tempFile = downloader.state.tempFile;
			fileDownloader.start(manager, url, tempFile, downloader.state.state.updateInfo.getSize(), 1, new DownloadCallback(downloader));
			return Unit.INSTANCE;
		}
	};

	public final NetworkMonitor progressListener = new NetworkMonitor() {
		@Override
		public void onNetworkChanged(int i, int i_2) {
			// Only a second argument of 1 restarts the download, and the listener unregisters
			// itself first so later changes do not trigger it again.
			if (i_2 == 1) {
				unregister(UpdateDownloader.this.state.context);
				startDownloadAction.invoke();
			}
		}
	};

	@Override
	public void onProgress(float percent) throws RemoteException {
		// Values outside 0 to 1 are ignored; each mode scales the fraction to its own integer
		// range and acts only when that integer grows, which throttles updates.
		if (percent >= 0D && percent <= 1D) {
			if (state.state.updater.notificationMode.get()) {
				// Notification mode uses a 0 to 50 scale to match the maximum given to
				// setProgress, e.g. 0.37 becomes 18; repeated values post nothing.
				int i = (int) (50 * percent);
				AppUpdater.DownloadState state = this.state.state;
				if (i > state.notificationProgress) {
					state.notificationProgress = i;
					AppUpdater updater = state.updater;
					int id = state.notificationId;
					Intent intent = new Intent("android.intent.action.MAIN");
					intent.setComponent(new ComponentName(App.instance, MainActivity.class));
					intent.addCategory("android.intent.category.LAUNCHER");
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					PendingIntent activity = PendingIntent.getActivity(updater, 0, intent, PendingIntent.FLAG_ONE_SHOT);
					final String content = (String) updater.notificationContent.getValue();
					NotificationManager manager = updater.getNotificationManager();
					//region 构建进度通知（标题过长时由 NotificationCompat.Builder 截断）
					final Notification notification_compatLast = new androidx.core.app.NotificationCompat.Builder(updater, "app_update")
							.setSmallIcon(R.mipmap.ic_launcher)
							.setContentTitle(content)
							.setOngoing(true)
							.setAutoCancel(true)
							.setContentIntent(activity)
							.setProgress(50, i, false)
							.build();
					//endregion
					manager.notify(id, notification_compatLast);
				}
			} else {
				// Messenger mode uses a finer 0 to 1000 scale, e.g. 0.37 gives 370, but the
				// message carries the raw fraction as obj.
				int i = (int) (1000 * percent);
				AppUpdater.DownloadState state = this.state.state;
				if (i > state.progress) {
					state.progress = i;
					Messenger messenger = state.messenger.get();
					// The messenger reference can come back null, in which case the step is
					// recorded but nothing is sent.
					if (messenger != null) {
						Message message = new Message();
						message.what = 1;
						message.obj = percent;
						messenger.send(message);
					}
				}
			}
		}
	}

	@Override
	public void onStateChanged(final int status) {
		switch (status) {
			case 5: {
				AppUpdater.DownloadState state = this.state.state;
				// Resetting both counters to -1 lets a progress of 0 count as an increase once the
				// retried download reports again.
				state.progress = -1;
				state.notificationProgress = -1;
				class RetryCheckAction extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
					@Override
					public Unit invoke() {
						AppVisibilityMonitor vis = AppVisibilityMonitor.getInstance();
						// At visibility state 1 the retry is postponed ten seconds through
						// VisibilityRetryAction; otherwise the network listener is registered and
						// restarts the download on its next qualifying change.
						if (vis.currentState == 1) {
							CommonUtils.runDelayed(AppUpdater.getDisposables(UpdateDownloader.this.state.state.updater), 10L, TimeUnit.SECONDS, new VisibilityRetryAction(UpdateDownloader.this, vis));
						} else {
							UpdateDownloader downloader = UpdateDownloader.this;
							downloader.progressListener.register(downloader.state.context);
						}
						return Unit.INSTANCE;
					}
					RetryCheckAction() {
						super(0);
					}
				}
				// The check runs after half a second, scheduled through the updater's disposables.
				CommonUtils.runDelayed(AppUpdater.getDisposables(state.updater), 500L, TimeUnit.MILLISECONDS, new RetryCheckAction());
				break;
			}
			case 4: {
				if (this.state.state.updater.notificationMode.get()) {
					AppUpdater.DownloadState current = this.state.state;
					AppUpdater.cancelNotification(current.updater, current.notificationId);
				}
				class FinishUpdateAction extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
					@Override
					public Unit invoke() {
						try {
							AppUpdater.DownloadState state = UpdateDownloader.this.state.state;
							AppUpdater.showFailure(state.updater, state.notificationId);
							Messenger messenger = state.messenger.get();
							if (messenger != null) {
								Message message = new Message();
								message.what = 3;
								messenger.send(message);
							}
							UpdateDownloader.this.state.state.updater.stopUpdate();
							return Unit.INSTANCE;
						} catch (RemoteException exception) {
							// RemoteException from send is rethrown unchecked because invoke
							// cannot declare it.
							throw rethrow(exception);
						}
					}

					FinishUpdateAction() {
						super(0);
					}
				}
				checkThen(new FinishUpdateAction());
				break;
			}
			case 3: {
				// 把临时文件改名为安装包，目标已存在或改名失败时换用新的文件名
				SingleOnSubscribe<File> downloadTask = new SingleOnSubscribe<File>() {
					@Override
					public final void subscribe(SingleEmitter<File> it) {
						File installerFile = UpdateDownloader.this.state.apkFile;
						// Loops while the target exists or the rename fails. A failed rename onto
						// a missing target ends with an IOException. An existing target is
						// replaced by a new name with the current time in milliseconds appended,
						// and the rename is tried again.
						while (installerFile.exists() || !UpdateDownloader.this.state.tempFile.renameTo(installerFile)) {
							if (!installerFile.exists()) {
								it.onError(new IOException("Cannot move downloaded file to " + installerFile));
								return;
							}
							String fileName = new StringBuilder().append("app.apk").append(new Date().getTime()).toString();
							// The replacement is created through FileCache under the same category
							// 3 and key string that checkThen clears, and tagged with the update's
							// version name.
							installerFile = FileCache.INSTANCE.createFile(fileName, 3, "net.privilia.zhpg.df", UpdateDownloader.this.state.state.updateInfo.getVersionName());
						}
						it.onSuccess(installerFile);
					}
				};

				// The file work runs on an io thread and the result arrives on the main thread;
				// both handlers are wrapped by the updater's disposable manager.
				io.reactivex.Single.create(downloadTask).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(AppUpdater.getDisposables(this.state.state.updater).observer(new io.reactivex.functions.Consumer() {
							@Override
							public void accept(Object o1) throws RemoteException {
								File file = (File) o1;
								if (UpdateDownloader.this.state.state.updater.notificationMode.get()) {
									AppUpdater.DownloadState state = UpdateDownloader.this.state.state;
									AppUpdater.cancelNotification(state.updater, state.notificationId);
								}
								AppUpdater.DownloadState state = UpdateDownloader.this.state.state;
								// On success the notification is dropped first, then the file is
								// installed, then the updater is stopped.
								state.install(file);
								UpdateDownloader.this.state.state.updater.stopUpdate();
							}
						}, new InstallErrorConsumer()));
				break;
			}
		}

	}

	/** 安装文件准备失败时取消进度通知，处理缓存后提示安装失败 */
	public final class InstallErrorConsumer implements io.reactivex.functions.Consumer {
		public final UpdateDownloader outer = UpdateDownloader.this;

		@Override
		public void accept(Object o1) {
			if (outer.state.state.updater.notificationMode.get()) {
				AppUpdater.DownloadState state = outer.state.state;
				AppUpdater.cancelNotification(state.updater, state.notificationId);
			}
			outer.checkThen(new InstallFailureAction(this));
		}
	}

	/**
	 * Clears the cache on an io thread, then runs next on the main thread. The Boolean result is
	 * ignored, so next runs whether or not anything was cleared. If clearing throws, ErrorConsumer
	 * swallows the error and next never runs.
	 */
	public final void checkThen(kotlin.jvm.functions.Function0<Unit> next) {
		io.reactivex.disposables.Disposable disposable = io.reactivex.Single.create(new SingleOnSubscribe<Boolean>() {
					@Override
					public final void subscribe(SingleEmitter<Boolean> it) {
						Boolean result = FileCache.INSTANCE.clearCache(3, "net.privilia.zhpg.df");
						it.onSuccess(result);
					}
				})
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new ResultConsumer<>(next), ErrorConsumer.INSTANCE);
		// 返回的 Disposable 不做处理
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
