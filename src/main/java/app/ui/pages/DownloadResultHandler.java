/*
 * Receives the handle of a protocol download once it has started and attaches a
 * DownloadStatusListener to it, carrying the target files, the reader view, the order id and the
 * fragment.
 */
package app.ui.pages;

import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

import app.common.FileDownloader;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DownloadResultHandler implements Function1<FileDownloader.DownloadHandle, Unit> {

    public DownloadResultHandler(File file, File tempFile, TbsReaderView view,
                                 String id, ProtocolFragment fragment) {
        this.file = file;
        this.tempFile = tempFile;
        this.view = view;
        this.id = id;
        this.fragment = fragment;
    }

    /**
     * file is the final cached path that is checked and opened, and tempFile is where the download
     * is written before being renamed onto file.
     */
    public final File file, tempFile;
    public final TbsReaderView view;
    public final String id;
    public final ProtocolFragment fragment;

    @Override
    public Unit invoke(FileDownloader.DownloadHandle task) {
        task.addListener(new DownloadStatusListener(this, task));
        return Unit.INSTANCE;
    }
}
