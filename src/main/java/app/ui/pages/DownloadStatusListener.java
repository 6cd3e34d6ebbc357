/*
 * Reacts to a protocol download's state changes by driving the host activity's progress display
 * and finishing the download. On state 3 it moves the temporary file onto the final path off the
 * main thread, then installs the share action and opens the document. On states 4 and 5 it clears
 * the order's cache, and state 5 first shows any error.
 */
package app.ui.pages;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import app.common.FileCache;
import app.common.FileDownloader;
import app.common.StateListener;
import app.network.ErrorHandler;
import kotlin.io.FilesKt;
import net.privilia.zhpg.df.R;

public final class DownloadStatusListener implements FileDownloader.DownloadListener {

    public DownloadStatusListener(DownloadResultHandler parent, FileDownloader.DownloadHandle task) {
        this.parent = parent;
        this.task = task;
    }

    public final DownloadResultHandler parent;
    public final FileDownloader.DownloadHandle task;

    @Override
    public void onProgress(float percentage) {
    }

    @Override
    public void onStateChanged(int state) {
        switch (state) {
            case 2: {
                FragmentActivity activity = parent.fragment.getActivity();
                StateListener host = activity instanceof StateListener ? (StateListener) activity : null;
                if (host != null) {
                    host.showProgress(R.string.protocol_downloading);
                }
                break;
            }
            case 5:
                // State 5 shows the handle's error when there is one, then falls into the same
                // cleanup as state 4.
                Throwable error = task.getError();
                if (error != null) {
                    String toast = parent.fragment.getString(R.string.download_protocol_fail);
                    ErrorHandler.showError(error, toast);
                }
                // falls through
            case 4:
                // Removes this order's type-4 cache entries through FileCache.
                clearCache();
                ProtocolFragment.showStatus(parent.fragment, R.string.protocol_downloading);
                break;
            case 3:
                ProtocolFragment.showStatus(parent.fragment, R.string.protocol_downloading);
                Single.<Boolean>create(e -> {
                    // The existing final file is deleted first because File.renameTo may not
                    // replace an existing target; if the delete fails, the Single errors and
                    // nothing is renamed.
                    if (parent.file.exists() && !FilesKt.deleteRecursively(parent.file)) {
                        e.onError(new IOException());
                    } else {
                        boolean renamed = parent.tempFile.renameTo(parent.file);
                        e.onSuccess(renamed);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(parent.fragment.disposables.getValue().observe(it -> {
                            // Only a successful rename enables sharing and opens the file, in the
                            // reader view captured when the download began; false leaves the view
                            // empty.
                            if (it) {
                                parent.fragment.shareClickListener = new ShareClickListener(this);
                                parent.fragment.showPdf(parent.file, parent.view);
                            }
                        }, Throwable::printStackTrace));
                break;
            default:
                break;
        }
    }

    public final void clearCache() {
        // The clear runs on an IO thread; its boolean result is discarded and errors are only
        // printed.
        Single.<Boolean>create(e -> e.onSuccess(FileCache.INSTANCE.clear(4, parent.id)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> { }, Throwable::printStackTrace);
    }
}
