package app.order.review;

import java.io.File;

import app.common.FileDownloader;
import net.privilia.zhpg.ui.activity.AttachmentsActivity;

public final class AttachmentDownloadSetup extends j0.p.b.j implements j0.p.a.l<FileDownloader.DownloadHandle, j0.j> {
    public final AttachmentsActivity activity;
    public final File targetFile;
    public final File tempFile;
    public final String fileName;
    public final String attachmentId;

    @Override
    public j0.j b(FileDownloader.DownloadHandle $this$start) {
        j0.p.b.i.e($this$start, "$receiver");
        // Adds exactly one listener per handle. That listener reads targetFile, tempFile, fileName
        // and attachmentId from this object, and the caller puts tempFile in targetFile's
        // directory so the later rename stays within it.
        $this$start.addListener((FileDownloader.DownloadListener)(new AttachmentDownloadListener(this, $this$start)));
        return j0.j.a;
    }

    public AttachmentDownloadSetup(AttachmentsActivity activity, File targetFile, File tempFile, String fileName, String attachmentId) {
        super(1);
        this.activity = activity;
        this.targetFile = targetFile;
        this.tempFile = tempFile;
        this.fileName = fileName;
        this.attachmentId = attachmentId;
    }
}
