package net.privilia.zhpg.ui.activity;

import java.io.File;

import j0.p.a.l;
import j0.p.b.j;

import app.order.review.DownloadShareCallback;
import app.common.FileDownloader;

/**
 * Attaches a DownloadShareCallback to the handle it receives. The callback gets this object, so it
 * can reach the activity, both files and the id.
 */
public final class DownloadSetup extends j implements l<FileDownloader.DownloadHandle, j0.j> {

    public final DocumentFileCenterActivity activity;
    public final File file;
    public final File tempFile;

    public final String id;

    @Override
    public j0.j b(FileDownloader.DownloadHandle handle) {
        handle.addListener(new DownloadShareCallback(this, handle));
        return j0.j.a;
    }

    public DownloadSetup(DocumentFileCenterActivity activity, File file, File tempFile, String id) {
        super(1);
        this.activity = activity;
        this.file = file;
        this.tempFile = tempFile;
        this.id = id;
    }
}
