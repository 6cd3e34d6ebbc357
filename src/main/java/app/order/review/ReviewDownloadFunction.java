/*
 * Kotlin function that attaches a ReviewDownloadCallback to a DownloadHandle. It holds the
 * activity, the target and temp files, the display name and the file id, which the callback reads
 * once the download ends.
 */
package app.order.review;

import java.io.File;

import app.common.FileDownloader.DownloadHandle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import net.privilia.zhpg.ui.activity.ReviewDetailActivity;

public final class ReviewDownloadFunction extends Lambda<Unit> implements Function1<DownloadHandle, Unit> {
	public final File target;
	public final File tempFile;
	public final ReviewDetailActivity activity;
	public final String fileName;
	public final String fileId;

	public ReviewDownloadFunction(ReviewDetailActivity activity, File target, File tempFile, String fileName, String fileId) {
		super(1);
		this.activity = activity;
		this.target = target;
		this.tempFile = tempFile;
		this.fileName = fileName;
		this.fileId = fileId;
	}

	@Override
	public Unit invoke(DownloadHandle it) {
		// The callback gets this object for its files and activity, and the handle so it can read
		// the error on state 5.
		it.addListener(new ReviewDownloadCallback(this, it));
		return Unit.INSTANCE;
	}
}
