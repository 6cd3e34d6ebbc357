/*
 * Holds the values one attachment download needs. When invoked with the download handle, it
 * attaches an AttachmentDownloadListener built from itself and that handle.
 * AttachmentClickListener passes it to FileDownloader.startWithDefaults, which supplies the
 * handle. The listener reads these fields back to move the temp file and open the target.
 */
package app.order.review;

import java.io.File;

import app.common.FileDownloader;
import net.privilia.zhpg.ui.activity.AttachmentsActivity;

public final class AttachmentDownloadSetup extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<FileDownloader.DownloadHandle, kotlin.Unit> {
    public final AttachmentsActivity activity;
    public final File targetFile;
    public final File tempFile;
    public final String fileName;
    public final String attachmentId;

    @Override
    public kotlin.Unit invoke(FileDownloader.DownloadHandle $this$start) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$start, "$receiver");
        $this$start.addListener((FileDownloader.DownloadListener)(new AttachmentDownloadListener(this, $this$start)));
        return kotlin.Unit.INSTANCE;
    }

    /**
     * super(1) records the arity of this one-argument function.
     */
    public AttachmentDownloadSetup(AttachmentsActivity activity, File targetFile, File tempFile, String fileName, String attachmentId) {
        super(1);
        this.activity = activity;
        this.targetFile = targetFile;
        this.tempFile = tempFile;
        this.fileName = fileName;
        this.attachmentId = attachmentId;
    }
}
