/*
 * Returns a new FileDownloader on each invoke and serves as the zero-argument function given to
 * LazyKt.lazy; super(0) sets that arity.
 */
package net.privilia.zhpg.ui.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.common.FileDownloader;

public final class DownloadManagerFactory extends Lambda<FileDownloader> implements Function0<FileDownloader> {

    public static final DownloadManagerFactory INSTANCE = new DownloadManagerFactory();

    @Override
    public FileDownloader invoke() {
        return new FileDownloader();
    }

    public DownloadManagerFactory() {
        super(0);
    }
}
