/*
 * Stateless singleton supplier that builds a new FileDownloader when invoked, used to initialize
 * ProtocolFragment's lazy downloader.
 */
package app.ui.pages;

import app.common.FileDownloader;
import kotlin.jvm.functions.Function0;

public final class DownloaderFactory implements Function0<FileDownloader> {

    @Override
    public FileDownloader invoke() {
        return new FileDownloader();
    }

    public DownloaderFactory() {
    }

    public static final DownloaderFactory INSTANCE = new DownloaderFactory();
}
