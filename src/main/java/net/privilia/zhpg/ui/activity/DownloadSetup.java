package net.privilia.zhpg.ui.activity;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.order.review.DownloadShareCallback;
import app.common.FileDownloader;

/**
 * Attaches a DownloadShareCallback to the handle it receives. The callback gets this object, so it
 * can reach the activity, both files and the id.
 */
public final class DownloadSetup extends Lambda<Unit> implements Function1<FileDownloader.DownloadHandle, Unit> {

    public final DocumentFileCenterActivity activity;
    public final File file;
    public final File tempFile;

    public final String id;
    /** What the share callback reads: the target, and the id the cache keeps the file under. */
    public final File target;
    public final String fileName;
    /** Set when the file is downloaded to be opened under this title rather than shared. */
    public String title;

    @Override
    public Unit invoke(FileDownloader.DownloadHandle handle) {
        handle.addListener(new DownloadShareCallback(this, handle));
        return Unit.INSTANCE;
    }

    public DownloadSetup(DocumentFileCenterActivity activity, File file, File tempFile, String id, String title) {
        this(activity, file, tempFile, id);
        this.title = title;
    }

    public DownloadSetup(DocumentFileCenterActivity activity, File file, File tempFile, String id) {
        super(1);
        this.activity = activity;
        this.file = file;
        this.tempFile = tempFile;
        this.id = id;
        this.target = file;
        this.fileName = id;
    }
}
