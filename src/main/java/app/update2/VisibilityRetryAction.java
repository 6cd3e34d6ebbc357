package app.update2;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import login.session.AppVisibilityMonitor;

/** Ten seconds after a failed download: downloads again while online, otherwise waits for the network. */
public final class VisibilityRetryAction extends Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
	public final UpdateDownloader downloader;
	public final AppVisibilityMonitor monitor;

	public VisibilityRetryAction(UpdateDownloader downloader, AppVisibilityMonitor monitor) {
		super(0);
		this.downloader = downloader;
		this.monitor = monitor;
	}

	@Override
	public Unit invoke() {
		if (monitor.currentState == 1) {
			downloader.startDownloadAction.invoke();
		} else {
			downloader.progressListener.register(downloader.state.context);
		}
		return Unit.INSTANCE;
	}
}
