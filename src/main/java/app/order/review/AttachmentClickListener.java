/*
 * Handles a tap on an attachment row. It checks that the attachment has a name and URL, derives a
 * cache file name, and then either opens the cached file at once or downloads it first. The cache
 * location comes from FileCache.getFile with the constant 2, the attachment id and the creation
 * time in milliseconds as a string, so a different creation date maps to a different file. A
 * download goes to a temp file beside the target. AttachmentDownloadSetup attaches a listener that
 * later moves the temp file into place and opens it.
 */
package app.order.review;

import java.io.File;

import app.common.DocumentViewer;
import app.common.FileCache;
import app.common.FileDownloader;
import app.leader.search.holder.BaseHolder;
import net.privilia.zhpg.entity.typg.Attachment;
import net.privilia.zhpg.ui.activity.AttachmentsActivity;
import net.privilia.zhpg.utils.rx.DisposableManager;

public final class AttachmentClickListener implements BaseHolder.ItemSelectedListener {
    public final AttachmentsRef holder;

    @Override
    public void onItemSelected(int position, Object item) {
        try {
            Attachment attachment = (Attachment) item;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(attachment, "item");

            AttachmentsActivity activity = this.holder.this$0;
            int defaultPosition = AttachmentsActivity.DEFAULT_POSITION;
            String displayName = attachment.getName();
            String url = attachment.getUrl();

            // An empty or missing name or URL ends the click silently, with nothing opened or
            // downloaded.
            if (displayName == null
                    || displayName.length() == 0
                    || url == null
                    || url.length() == 0) {
                return;
            }

            // Yields the text after the last dot, or an empty string when the name has no dot; for
            // "report.doc" it is "doc".
            String currentExtension = kotlin.text.StringsKt.substringAfterLast(displayName, '.', "");
            String extension = attachment.getExtension();

            String cacheFileName;
            if (extension == null || extension.length() == 0) {
                // whole file name if extension not obtained.
                cacheFileName = displayName;
            } else {
                StringBuilder ext;
                // The attachment's own extension replaces the name's: "a.b.doc" with extension
                // "pdf" gives "a.b.pdf", and "report" with no dot gives "report.pdf".
                if (currentExtension.length() == 0) {
                    ext = new StringBuilder().append(displayName);
                } else {
                    ext = new StringBuilder();
                    ext.append(kotlin.text.StringsKt.substringBeforeLast(displayName, '.', displayName));
                }

                cacheFileName = ext.append('.').append(extension).toString();
            }
            String attachmentId = attachment.getId();
            String remoteUpdateTimestamp = String.valueOf(attachment.getCreatedDate().getTime());
            File targetFile = FileCache.INSTANCE.getFile(
                    cacheFileName,
                    2,
                    attachmentId,
                    remoteUpdateTimestamp
            );
            // A cached copy is opened directly under the display name, with no network request.
            if (targetFile.exists()) {
                DocumentViewer.INSTANCE.open(activity, targetFile, displayName);
            }
            else if (FileCache.INSTANCE.createDirs(2, attachmentId, remoteUpdateTimestamp)) {
                // Created in the target's own directory so the finished download can be moved into
                // place by a rename; an IOException here propagates through sneakyThrow unchanged.
                File tempFile = File.createTempFile("TEMP_", "", targetFile.getParentFile());
                FileDownloader downloader = (FileDownloader) activity.apiServiceProvider.getValue();
                DisposableManager disposableManager = activity.getDisposableManager();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tempFile, "tempFile");
                FileDownloader.startWithDefaults(
                        downloader,
                        disposableManager,
                        url,
                        tempFile,
                        0L,
                        0,
                        new AttachmentDownloadSetup(
                                activity,
                                targetFile,
                                tempFile,
                                displayName,
                                attachmentId
                ), 24);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public AttachmentClickListener(AttachmentsRef holder) {
        this.holder = holder;
    }

    // Rethrows checked exceptions (from creating the temp file) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
