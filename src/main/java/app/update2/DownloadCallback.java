package app.update2;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import app.common.FileDownloader;

/** Attaches the UpdateDownloader to the download task FileDownloader creates, before it runs. */
public final class DownloadCallback extends Lambda<Unit> implements kotlin.jvm.functions.Function1<FileDownloader.DownloadHandle, Unit> {
	public final UpdateDownloader downloader;

	public DownloadCallback(UpdateDownloader downloader) {
		super(1);
		this.downloader = downloader;
	}

	@Override
	public Unit invoke(FileDownloader.DownloadHandle handle) {
		handle.addListener(downloader);
		return Unit.INSTANCE;
	}
}
