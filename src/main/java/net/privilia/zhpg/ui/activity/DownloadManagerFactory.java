package net.privilia.zhpg.ui.activity;

import j0.p.a.a;
import j0.p.b.j;

import app.common.FileDownloader;

/**
 * Creates a new FileDownloader each time c() runs. The activity holds the single INSTANCE of this
 * factory.
 */
public final class DownloadManagerFactory extends j implements a<FileDownloader> {

    public static final DownloadManagerFactory INSTANCE = new DownloadManagerFactory();

    @Override
    public FileDownloader c() {
        return new FileDownloader();
    }

    public DownloadManagerFactory() {
        super(0);
    }
}
