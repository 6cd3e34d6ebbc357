package app.update2;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.SparseArray;

import g0.h.b.f;

import i0.a.k;
import i0.a.m;

import j0.j;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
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


	public final kotlin.jvm.functions.Function0<j> startDownloadAction = new kotlin.jvm.functions.Function0<j>() {
		@Override
		public Object invoke() {
			UpdateDownloader downloader = UpdateDownloader.this;
			FileDownloader fileDownloader = (FileDownloader) downloader.state.state.updater.downloader.getValue();
			DisposableManager manager = AppUpdater.getDisposables(downloader.state.state.updater);
			String url = downloader.state.state.updateInfo.getUrl();
			File tempFile = downloader.state.tempFile;
			fileDownloader.start(manager, url, tempFile, downloader.state.state.updateInfo.getSize(), 1, new DownloadCallback(downloader));
			return j.a;
		}
	};

	public final NetworkMonitor progressListener = new NetworkMonitor() {
		@Override
		public void onNetworkChanged(int i, int i_2) {
			if (i_2 == 1) {
				unregister(UpdateDownloader.this.state.context);
				startDownloadAction.c();
			}
		}
	};

	@Override
	public void onProgress(float percent) throws RemoteException {
		if (percent >= 0D && percent <= 1D) {
			if (state.state.updater.notificationMode.get()) {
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
					ArrayList<androidx.core.app.NotificationCompat.Action> actions = new ArrayList<androidx.core.app.NotificationCompat.Action>();
					ArrayList<androidx.core.app.NotificationCompat.Action> nerdCompatibleActions = new ArrayList<androidx.core.app.NotificationCompat.Action>();
					Notification notification = new Notification();
					notification.when = System.currentTimeMillis();
					notification.audioStreamType = -1;
					ArrayList<String> people = new ArrayList<String>();
					notification.icon = R.mipmap.ic_launcher;
					final String content = (String) updater.notificationContent.getValue();
					CharSequence shortText = content;
					if (shortText != null && content.length() > 5 * 1024) {
						shortText = content.subSequence(0, 5 * 1024);
					}
					notification.flags |= Notification.FLAG_ONGOING_EVENT;
					notification.flags |= Notification.FLAG_AUTO_CANCEL;
					NotificationManager manager = updater.getNotificationManager();
					//region 按 API 级别构建进度通知
					int api = Build.VERSION.SDK_INT;
					ArrayList<Bundle> nerdActionExtras = new ArrayList<Bundle>();
					Bundle extras = new Bundle();
					Notification.Builder builder2;
					if (api >= Build.VERSION_CODES.O) {
						builder2 = new Notification.Builder(updater, "app_update");
					}
					else {
						builder2 = new Notification.Builder(updater);
					}
					Notification n = notification;
					Notification.Builder builder = builder2.setWhen(n.when)
							.setSmallIcon(n.icon, n.iconLevel)
							.setContent(n.contentView)
							.setTicker(n.tickerText, null)
							.setVibrate(n.vibrate)
							.setLights(n.ledARGB, n.ledOnMS, n.ledOffMS)
							.setOngoing((n.flags & Notification.FLAG_ONGOING_EVENT) != 0)
							.setOnlyAlertOnce((n.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
							.setAutoCancel((n.flags & Notification.FLAG_AUTO_CANCEL) != 0)
							.setDefaults(n.defaults)
							.setContentTitle(shortText)
							.setContentText(null)
							.setContentInfo(null)
							.setContentIntent(activity)
							.setDeleteIntent(n.deleteIntent)
							.setFullScreenIntent(null, (n.flags & Notification.FLAG_HIGH_PRIORITY) != 0)
							.setLargeIcon((Bitmap) null)
							.setNumber(0)
							.setProgress(50, i, false);
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
						builder.setSound(n.sound, n.audioStreamType);
					}
					builder.setSubText(null) // subText
							.setUsesChronometer(false) // useChronometer
							.setPriority(0); // priority
					Iterator<androidx.core.app.NotificationCompat.Action> it = actions.iterator();
					while (it.hasNext()) { // add actions
						androidx.core.app.NotificationCompat.Action h = it.next();
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
							Notification.Action.Builder actionBuilder;
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
								actionBuilder = new Notification.Action.Builder(null, null, null);
							}
							else {
								actionBuilder = new Notification.Action.Builder(0, null, null);
							}
							Bundle bun = new Bundle();
							bun.putBoolean("android.support.allowGeneratedReplies", false);
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
								actionBuilder.setAllowGeneratedReplies(false);
							}
							bun.putInt("android.support.action.semanticAction", 0);
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
								actionBuilder.setSemanticAction(0);
							}
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
								actionBuilder.setContextual(false);
							}
							bun.putBoolean("android.support.action.showsUserInterface", false);
							actionBuilder.addExtras(bun);

							builder.addAction(actionBuilder.build());
						}
						else {
							Object lock = g0.h.b.i.a;
							builder.addAction(0, null, null);
							Bundle bun = new Bundle((Bundle) null);
							bun.putBoolean("android.support.allowGeneratedReplies", false);
							nerdActionExtras.add(bun);
						}
					}
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
						builder.setShowWhen(true);
						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && !people.isEmpty()) {
							extras.putStringArray("android.people", people.toArray(new String[people.size()]));
						}
					}
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
						builder.setLocalOnly(false)
								.setGroup(null)
								.setGroupSummary(false)
								.setSortKey(null);
					}
					Bundle extras2 = null;
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
						builder.setCategory(null)
								.setColor(0)
								.setVisibility(0)
								.setPublicVersion(null)
								.setSound(n.sound, n.audioAttributes);
						Iterator<String> iterator = people.iterator();
						while (iterator.hasNext()) {
							builder.addPerson(iterator.next());
						}
						if (nerdCompatibleActions.size() > 0) {
							if (extras2 == null) {
								extras2 = new Bundle();
							}
							Bundle nerdCarExtender = extras2.getBundle("android.car.EXTENSIONS");
							if (nerdCarExtender == null) {
								nerdCarExtender = new Bundle();
							}
							Bundle nerdInvisibleCarExtender = new Bundle();
							for (int i2 = 0; i2 < nerdCompatibleActions.size(); i2++) {
								String id2 = Integer.toString(i2);
								androidx.core.app.NotificationCompat.Action nerdAction = nerdCompatibleActions.get(i2);
								Object lock = g0.h.b.i.a;
								Bundle action = new Bundle();
								action.putInt("icon", 0);
								action.putCharSequence("title", null);
								action.putParcelable("actionIntent", null);
								Bundle bun = new Bundle();
								bun.putBoolean("android.support.allowGeneratedReplies", false);
								action.putBundle("extras", bun);
								action.putParcelableArray("remoteInputs", g0.h.b.i.b(null));
								action.putBoolean("showsUserInterface", false);
								action.putInt("semanticAction", 0);
								nerdInvisibleCarExtender.putBundle(id2, action);
							}
							nerdCarExtender.putBundle("invisible_actions", nerdInvisibleCarExtender);
							if (extras2 == null) {
								extras2 = new Bundle();
							}
							extras2.putBundle("android.car.EXTENSIONS", nerdCarExtender);
							extras.putBundle("android.car.EXTENSIONS", nerdCarExtender);
						}
					}
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
						builder.setExtras(extras2)
								.setRemoteInputHistory((CharSequence[]) null);
					}
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
						builder.setBadgeIconType(0)
								.setShortcutId(null)
								.setTimeoutAfter(0L)
								.setGroupAlertBehavior(0);
						if (!TextUtils.isEmpty("app_update")) {
							builder.setSound(null)
									.setDefaults(0)
									.setLights(0, 0, 0)
									.setVibrate(null);
						}
					}
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
						builder.setAllowSystemGeneratedContextualActions(true);
						builder.setBubbleMetadata(null);
					}
					//endregion

					//region 按 API 级别生成最终的 Notification
					final Notification notification_compatLast;
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
						notification_compatLast = builder.build();
					}
					else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
						notification_compatLast = builder.build();
					}
					else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
						builder.setExtras(extras);
						notification_compatLast = builder.build();
					}
					else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
						builder.setExtras(extras);
						notification_compatLast = builder.build();
					}
					else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
						SparseArray<Bundle> nerdLastSparseActionExtrasCombiner = g0.h.b.i.a(nerdActionExtras);
						if (nerdLastSparseActionExtrasCombiner != null) {
							extras.putSparseParcelableArray("android.support.actionExtras", nerdLastSparseActionExtrasCombiner);
						}
						builder.setExtras(extras);
						notification_compatLast = builder.build();
					}
					else {
						Notification notification_compatLast_tmp = builder.build();
						Bundle extras3 = f.I(notification_compatLast_tmp);
						Bundle nerdOldExtrasOverwriter = new Bundle(extras);
						for (String key : extras.keySet()) {
							if (extras3.containsKey(key)) {
								nerdOldExtrasOverwriter.remove(key);
							}
						}
						extras3.putAll(nerdOldExtrasOverwriter);
						SparseArray<Bundle> nerdOldSparseActionExtrasCombiner = g0.h.b.i.a(nerdActionExtras);
						if (nerdOldSparseActionExtrasCombiner != null) {
							f.I(notification_compatLast_tmp).putSparseParcelableArray("android.support.actionExtras", nerdOldSparseActionExtrasCombiner);
						}
						notification_compatLast = notification_compatLast_tmp;
					}
					//endregion
					manager.notify(id, notification_compatLast);
				}
			} else {
				int i = (int) (1000 * percent);
				AppUpdater.DownloadState state = this.state.state;
				if (i > state.progress) {
					state.progress = i;
					Messenger messenger = state.messenger.get();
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
				state.progress = -1;
				state.notificationProgress = -1;
				class RetryCheckAction extends kotlin.jvm.internal.Lambda<j> implements kotlin.jvm.functions.Function0<j> {
					@Override
					public Object invoke() {
						AppVisibilityMonitor vis = AppVisibilityMonitor.getInstance();
						if (vis.currentState == 1) {
							CommonUtils.runDelayed(AppUpdater.getDisposables(UpdateDownloader.this.state.state.updater), 10L, TimeUnit.SECONDS, new VisibilityRetryAction(this, vis));
						} else {
							UpdateDownloader downloader = UpdateDownloader.this;
							downloader.progressListener.register(downloader.state.context);
						}
						return j.a;
					}
					RetryCheckAction() {
						super(0);
					}
				}
				CommonUtils.runDelayed(AppUpdater.getDisposables(state.updater), 500L, TimeUnit.MILLISECONDS, new RetryCheckAction());
				break;
			}
			case 4: {
				if (this.state.state.updater.notificationMode.get()) {
					AppUpdater.DownloadState current = this.state.state;
					AppUpdater.cancelNotification(current.updater, current.notificationId);
				}
				class FinishUpdateAction extends kotlin.jvm.internal.Lambda<j> implements kotlin.jvm.functions.Function0<j> {
					@Override
					public Object invoke() {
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
							return j.a;
						} catch (RemoteException exception) {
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
				m<File> downloadTask = new m<File>() {
					@Override
					public final void subscribe(k<File> it) {
						File installerFile = UpdateDownloader.this.state.apkFile;
						while (installerFile.exists() || !UpdateDownloader.this.state.tempFile.renameTo(installerFile)) {
							String fileName = new StringBuilder().append("app.apk").append(new Date().getTime()).toString();
							installerFile = FileCache.INSTANCE.createFile(fileName, 3, "net.privilia.zhpg.df", UpdateDownloader.this.state.state.updateInfo.getVersionName());
						}
						it.onSuccess(installerFile);
					}
				};

				new i0.a.s.e.c.a<>(downloadTask).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).a(AppUpdater.getDisposables(this.state.state.updater).observer(new io.reactivex.functions.Consumer() {
							@Override
							public void accept(Object o1) throws RemoteException {
								File file = (File) o1;
								if (UpdateDownloader.this.state.state.updater.notificationMode.get()) {
									AppUpdater.DownloadState state = UpdateDownloader.this.state.state;
									AppUpdater.cancelNotification(state.updater, state.notificationId);
								}
								AppUpdater.DownloadState state = UpdateDownloader.this.state.state;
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

	public final void checkThen(kotlin.jvm.functions.Function0<j> next) {
		io.reactivex.disposables.Disposable disposable = io.reactivex.Single.create(new m<Boolean>() {
					@Override
					public final void subscribe(k<Boolean> it) {
						Boolean result = FileCache.INSTANCE.clearCache(3, "net.privilia.zhpg.df");
						it.onSuccess(result);
					}
				})
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.j(new ResultConsumer<>(next), ErrorConsumer.INSTANCE);
		// 返回的 Disposable 不做处理
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
