/*
 * Reacts to state changes of one attachment download, using the activity, files and id held by its
 * AttachmentDownloadSetup. States 4 and 5 clear the attachment's cache entry, and state 5 first
 * shows the handle's error if one is set. State 2 reports progress. State 3 moves the temp file
 * over the target on an I/O thread and opens it on the main thread if the move worked. Other
 * states are ignored. Cache clearing and the file move run as RxJava Singles so disk work stays
 * off the main thread.
 */
package app.order.review;

import java.io.File;
import java.io.IOException;

import app.common.DocumentViewer;
import app.common.FileCache;
import app.common.FileDownloader;
import app.network.ErrorHandler;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.ui.activity.AttachmentsActivity;

/**
 * Bridging the download progress to the UI.
 *
 */
public final class AttachmentDownloadListener implements FileDownloader.DownloadListener {
    /**
     * Supplies the activity, target and temp files, display name and attachment id for this
     * download.
     */
    public final AttachmentDownloadSetup download;
    /**
     * Handle this listener is attached to; read in state 5 for the failure cause.
     */
    public final FileDownloader.DownloadHandle task;

    @Override
    public void onStateChanged(int state) {
        switch (state) {
            case 4:
                removeCachedFile();
                AttachmentsActivity.getProgressHandler(download.activity).show(R.string.file_downloading);
                break;
            case 5:
                Throwable throwable = task.getError();
                // A null error skips the message but the cache is still cleared below.
                if (throwable != null) {
                    String displayError = download.activity.getString(R.string.download_file_fail);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(displayError, "getString(R.string.download_file_fail)");
                    ErrorHandler.showError(throwable,
                            displayError
                    );
                }

                removeCachedFile();
                AttachmentsActivity
                        .getProgressHandler(download.activity)
                        .show(R.string.file_downloading);
                break;
            case 2:
                AttachmentsActivity
                        .getProgressHandler(download.activity)
                        .onProgress(R.string.file_downloading);
                break;
            case 3:
                AttachmentsActivity
                        .getProgressHandler(download.activity)
                        .show(R.string.file_downloading);

                // Replace any existing target with the downloaded temp file, then open it.
                io.reactivex.Single<Boolean> downloadOnSuccess = io.reactivex.Single.create(
                        new io.reactivex.SingleOnSubscribe<Boolean>() {
                            @Override
                            public final void subscribe(io.reactivex.SingleEmitter<Boolean> it) {
                                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                                // An existing target, file or directory, is deleted first; if that
                                // fails the Single errors with an IOException and no rename is
                                // tried.
                                if (download.targetFile.exists()) {
                                    if (!kotlin.io.FilesKt.deleteRecursively(download.targetFile)) {
                                        it.onError(new IOException());
                                        return;
                                    }
                                }

                                // renameTo reports failure by returning false rather than
                                // throwing, so a failed move reaches the consumer as false and
                                // nothing opens.
                                Boolean renamed = download.tempFile.renameTo(download.targetFile);
                                it.onSuccess(renamed);
                            }
                        }
                )
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

                // The observer comes from the activity's DisposableManager; errors, such as the
                // IOException above, go to OpenFailureToastConsumer, which shows a short toast.
                downloadOnSuccess.subscribe(
                        download.activity.getDisposableManager().createSingleObserver(
                                new io.reactivex.functions.Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean it) {
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
                                        // Only a successful rename opens the file, and it is shown
                                        // under the display name rather than the cache file name.
                                        if (it) {
                                            AttachmentsActivity activity = download.activity;
                                            String fileName = download.fileName;
                                            File targetFile = download.targetFile;
                                            int defaultPosition = AttachmentsActivity.DEFAULT_POSITION;
                                            DocumentViewer.INSTANCE.open(activity, targetFile, fileName);
                                        }
                                    }
                                },
                                OpenFailureToastConsumer.INSTANCE)
                );

                break;
            default:
                break;
        }
    }

    @Override
    public void onProgress(float i) {
    }

    /**
     * Calls FileCache.clearCache with 2 and this attachment's id on an I/O thread and discards
     * both the result and any error. The returned disposable is not kept, so the work is not tied
     * to the activity's DisposableManager.
     */
    public final void removeCachedFile() {
        io.reactivex.Single<Boolean> deleteOperation = io.reactivex.Single.create(
                new io.reactivex.SingleOnSubscribe<Boolean>() {
                    @Override
                    public final void subscribe(io.reactivex.SingleEmitter<Boolean> it) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                        Boolean cleared = FileCache.INSTANCE.clearCache(2, download.attachmentId);
                        it.onSuccess(cleared);
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

        io.reactivex.disposables.Disposable disposable = deleteOperation.subscribe(
                DeleteResultConsumer.INSTANCE, DeleteErrorConsumer.INSTANCE
        );
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(disposable, "Single.create<Boolean> {\u2026                       })");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(disposable, "$this$ignore");
    }

    public AttachmentDownloadListener(AttachmentDownloadSetup $outer, FileDownloader.DownloadHandle task) {
        this.download = $outer;
        this.task = task;
    }
}
