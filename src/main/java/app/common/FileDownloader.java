/*
 * Downloads a URL into a file on an io thread and keeps a DownloadTask in tasks, keyed by URL,
 * while it runs. start builds the task, registers it, lets the caller attach listeners through
 * onCreate, then calls execute. execute emits fractional progress to a lazily created subscriber
 * on the main thread; its consumers update the task and notify listeners under the listeners lock,
 * and completion or error removes the task from tasks. With mode bit 1 a first request compares
 * sizes with the file on disk and a Range request resumes the copy; without it the file is
 * truncated and rewritten from one response.
 */
package app.common;

import android.os.RemoteException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.common.error.ApiException;
import app.util.rx.Subscriber;

import net.privilia.zhpg.App;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.utils.rx.DisposableManager;

/**
 * 文件下载器
 */
public final class FileDownloader {
    /**
     * Built on first getValue and shared by every task of this downloader.
     */
    public final Lazy httpClient = LazyKt.lazy(DownloadClientFactory.INSTANCE);
    /**
     * Registry of running tasks: start puts (a second start for the same URL replaces the entry),
     * and completion or error removes by URL, each under the map's own lock.
     */
    public final androidx.collection.ArrayMap<String, DownloadTask> tasks = new androidx.collection.ArrayMap<>();

    public final class DownloadTask implements DownloadHandle {
        public final DisposableManager disposableManager;
        public final String url;
        /**
         * Written in place; in resume mode its current length is the offset the download continues
         * from.
         */
        public final File targetFile;
        /**
         * Expected size in bytes. startWithDefaults sets -1 when the size is unknown, and then no
         * intermediate progress is emitted.
         */
        public final long totalLength;
        /**
         * Bit 1 selects the resume path; other bits are not read here.
         */
        public final int mode;
        /**
         * Fraction from 0 to 1. The io thread writes it while copying and ProgressConsumer writes
         * it on the main thread; the dispose handler reads it to tell a cancellation from a
         * finish.
         */
        public float progress;
        /**
         * 1 before execute, 2 while running, 3 on completion, 4 when disposed before finishing, 5
         * on error.
         */
        public int state = 1;
        public Throwable error;
        public final ArrayList<DownloadListener> listeners = new ArrayList<>();
        /**
         * Lazy, so the subscriber is made once per task, when execute first subscribes.
         */
        public final Lazy<Subscriber<Float>> observable = LazyKt.lazy(new ObservableFactory());

        public DownloadTask(DisposableManager mDisposableManager, String mUrl, File mFile, long totalLength, int mode) {
            disposableManager = mDisposableManager;
            url = mUrl;
            targetFile = mFile;
            this.totalLength = totalLength;
            this.mode = mode;
        }

        @Override
        public void addListener(DownloadListener listener) {
            // Shares the lock with every broadcast, so an add cannot interleave with a loop over
            // listeners.
            synchronized (listeners) {
                listeners.add(listener);
            }
        }

        @Override
        public Throwable getError() {
            return error;
        }

        final class ObservableFactory extends Lambda<Subscriber<Float>> implements Function0<Subscriber<Float>> {
            @Override
            public Subscriber<Float> invoke() {
                return disposableManager.createObserver(
                        new ProgressConsumer<>(),
                        new ErrorConsumer<>(),
                        new CompleteAction());
            }

            ObservableFactory() {
                super(0);
            }
        }

        public final void execute() {
            // Only a fresh task runs; any later call just logs a warning.
            if (this.state <= 1) {
                progress = 0;
                // Setting state 2 and notifying under the lock lets listeners added in start's
                // onCreate receive it.
                synchronized (listeners) {
                    this.state = 2;
                    for (DownloadListener listener : listeners) {
                        listener.onStateChanged(2);
                    }
                }
                ObservableOnSubscribe<Float> source = new ObservableOnSubscribe<Float>() {
                    @Override
                    public final void subscribe(ObservableEmitter<Float> emitter) throws IOException {
                        Request.Builder requestBuilder = new Request.Builder();
                        requestBuilder.url(url);
                        Request request = requestBuilder.build();
                        // First request. checkResponse closes it and throws ApiException for any
                        // code but 200 or 206.
                        Response response = ((OkHttpClient) httpClient.getValue()).newCall(request).execute();
                        checkResponse(DownloadTask.this, response);
                        // Mode "rw" creates a missing file and keeps an existing one's bytes,
                        // which resuming relies on.
                        RandomAccessFile file = new RandomAccessFile(targetFile, "rw");
                        if ((mode & 1) == 1) {
                            long total = totalLength;
                            long totalFile = 0L;
                            ResponseBody body = response.body();
                            long downloadSize;
                            if (body != null) {
                                long length = body.contentLength();
                                if (length >= 0L) {
                                    // Total is the smaller of the expected size and the server's.
                                    // Example: expected 1000, server 800 gives total 800; that no
                                    // longer equals totalLength, so the download restarts from 0
                                    // with a warning.
                                    total = Math.min(totalLength, length);
                                } else {
                                    total = totalLength;
                                }
                                // Resumes only when the server size equals the expected size
                                // exactly. Example: expected 1000, server 1000, 400 bytes on disk:
                                // the file seeks to 400 and the copy continues from there.
                                if (totalLength > 0 && total > 0 && total == totalLength) {
                                    downloadSize = targetFile.length();
                                    file.seek(downloadSize);
                                    totalFile = downloadSize;
                                } else {
                                    CommonUtils.logWarning("FileDownload", "File size changed, re-download now");
                                    totalFile = 0;
                                }
                            }
                            // The first response only supplies its length; it is closed before the
                            // second request.
                            response.close();
                            downloadSize = totalFile;
                            // The file on disk already holds the whole content.
                            if (downloadSize > 0 && downloadSize == total) {
                                // Example: 1000 bytes on disk with total 1000 finishes at progress
                                // 1 without a second request.
                                file.close();
                                progress = 1;
                                emitter.onNext(1.0F);
                                emitter.onComplete();
                                return;
                            }
                            Request.Builder rangeBuilder = new Request.Builder();
                            if (downloadSize == 0) {
                                rangeBuilder.url(url);
                            } else {
                                rangeBuilder.url(url);
                                // Asks only for the bytes from the resume offset to the end.
                                rangeBuilder.addHeader("Range", "bytes=" + downloadSize + "-");
                            }
                            Request rangeRequest = rangeBuilder.build();
                            Response rangeResponse = ((OkHttpClient) httpClient.getValue()).newCall(rangeRequest).execute();
                            try {
                                checkResponse(DownloadTask.this, rangeResponse);
                            } catch (RuntimeException e) {
                                // The file is closed before a failed check's exception propagates.
                                file.close();
                                throw e;
                            }
                            // Anything but 206 carries the full body, written from offset 0.
                            if (rangeResponse.code() != 206) {
                                downloadSize = 0;
                                file.seek(0);
                            }
                            // When the server restarts the body this cuts the file to zero;
                            // otherwise the length stays at the resume offset.
                            file.setLength(downloadSize);
                            body = rangeResponse.body();
                            if (body != null) {
                                try (InputStream input = body.byteStream()) {
                                    // Both try blocks close the file and the stream after the
                                    // copy, whether it ends normally or throws.
                                    try (RandomAccessFile output = file) {
                                        byte[] buffer = new byte[40960];
                                        int n;
                                        // Negative total means the size is unknown: the whole
                                        // stream is copied with no intermediate progress.
                                        if (total < 0) {
                                            while ((n = input.read(buffer)) > 0) {
                                                output.write(buffer, 0, n);
                                            }
                                        } else {
                                            // downloadSize includes the resume offset, so progress
                                            // is a fraction of the whole file. Example: offset
                                            // 40000, total 100000, one 40960-byte read gives 80960
                                            // and progress 0.8096. Reading stops once total is
                                            // reached even if the stream has more.
                                            while (downloadSize < total && (n = input.read(buffer)) > 0) {
                                                output.write(buffer, 0, n);
                                                downloadSize += n;

                                                if (downloadSize >= total) {
                                                    // The chunk that reaches total skips the
                                                    // intermediate event; the final 1.0 below reports
                                                    // it.
                                                    continue;
                                                }

                                                progress = ((float) downloadSize / ((float) total));
                                                emitter.onNext(progress);
                                            }
                                        }
                                        // Progress stays below 1 inside the loop, so a final 1.0
                                        // is sent before completion.
                                        if (progress <= 1) {
                                            progress = 1;
                                            emitter.onNext(1.0F);
                                        }
                                        emitter.onComplete();
                                    }
                                }
                                body.close();
                            }
                        } else {
                            // Without resume the existing content is dropped and the first
                            // response's body is written from offset 0.
                            file.setLength(0);
                            ResponseBody body = response.body();
                            if (body != null) {
                                long total = totalLength;
                                long length = body.contentLength();
                                if (length >= 0) {
                                    total = Math.min(totalLength, length);
                                } else {
                                    total = totalLength;
                                }
                                try (InputStream input = body.byteStream()) {
                                    try (RandomAccessFile output = file) {
                                        byte[] buffer = new byte[40960];
                                        int n;
                                        // Counts from zero because the file was truncated;
                                        // progress and the stop at total work as in the resume
                                        // branch.
                                        long currentFileSize = 0;
                                        if (total < 0) {
                                            while ((n = input.read(buffer)) > 0) {
                                                output.write(buffer, 0, n);
                                            }
                                        } else {
                                            while (currentFileSize < total && (n = input.read(buffer)) > 0) {
                                                output.write(buffer, 0, n);
                                                currentFileSize += n;

                                                if (currentFileSize >= total) {
                                                    continue;
                                                }

                                                progress = ((float) currentFileSize / ((float) total));
                                                emitter.onNext(progress);
                                            }
                                        }
                                        if (progress <= 1) {
                                            progress = 1;
                                            emitter.onNext(1.0F);
                                        }
                                        emitter.onComplete();
                                    }
                                }
                                body.close();
                            }
                        }
                    }
                };
                // Observed on the main thread, so the progress, error and completion callbacks and
                // the listeners they notify run there.
                Observable<Float> download = Observable.create(source)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());

                // Disposed before finishing: mark the task as cancelled
                download.doOnDispose(new Action() {
                    @Override
                    public final void run() {
                        // Progress reaches 1 on the io thread before completion is emitted, so a
                        // dispose after the final value does not report state 4.
                        if (progress < 1) {
                            synchronized (listeners) {
                                state = 4;
                                for (DownloadListener listener : listeners) {
                                    listener.onStateChanged(4);
                                }
                                listeners.clear();
                            }
                        }
                    }
                }).subscribe(observable.getValue());
            } else {
                CommonUtils.logWarning("FileDownload", "Task[" + url + "] has ran");
            }
        }

        /**
         * Codes 200 and 206 pass. Any other code closes the response and throws ApiException
         * carrying the code as a string and a localized failure message.
         */
        public void checkResponse(DownloadTask downloadTask, Response response) {
            final int code = response.code();
            if (code == 200 || code == 206) return;
            String message = App.instance.getString(R.string.download_file_fail);
            response.close();
            throw new ApiException(String.valueOf(code), message);
        }

        /**
         * Stores each emitted fraction on the task and forwards it to every listener under the
         * listeners lock.
         */
        public final class ProgressConsumer<T> implements Consumer<Float> {
            @Override
            public void accept(Float value) throws RemoteException {
                DownloadTask task = DownloadTask.this;
                float progress = value;
                synchronized (task.listeners) {
                    task.progress = progress;
                    for (DownloadListener listener : task.listeners) {
                        listener.onProgress(task.progress);
                    }
                }
            }
        }

        /**
         * Removes the task from tasks, keeps the throwable for getError, reports state 5, then
         * clears the listeners so none is called again.
         */
        public final class ErrorConsumer<T> implements Consumer<Throwable> {
            @Override
            public void accept(Throwable throwable) {
                synchronized (tasks) {
                    tasks.remove(url);
                }
                DownloadTask task = DownloadTask.this;
                synchronized (task.listeners) {
                    task.error = throwable;
                    task.state = 5;
                    for (DownloadListener listener : task.listeners) {
                        listener.onStateChanged(5);
                    }
                    task.listeners.clear();
                }
            }
        }

        /**
         * Removes the task from tasks, reports state 3, then clears the listeners.
         */
        public final class CompleteAction implements Action {
            @Override
            public final void run() {
                synchronized (tasks) {
                    tasks.remove(url);
                }
                DownloadTask task = DownloadTask.this;
                synchronized (task.listeners) {
                    task.state = 3;
                    for (DownloadListener listener : task.listeners) {
                        listener.onStateChanged(3);
                    }
                    task.listeners.clear();
                }
            }
        }
    }

    public interface DownloadListener {
        /**
         * Receives 2 when running starts, 3 on completion, 4 when disposed before finishing, and 5
         * on error.
         */
        void onStateChanged(int state);

        void onProgress(float progress) throws RemoteException;
    }

    /**
     * View of a task handed to start's onCreate, for attaching listeners and reading the failure.
     */
    public interface DownloadHandle {
        void addListener(DownloadListener l);

        Throwable getError();
    }

    /**
     * The tasks lock is held through onCreate and execute. execute only subscribes, since the copy
     * runs on io, so listeners attached in onCreate are already there for state 2.
     */
    public final void start(DisposableManager disposableManager, String url, File targetFile, long totalLength, int mode, Function1<? super DownloadHandle, Unit> onCreate) {
        synchronized (tasks) {
            DownloadTask task = new DownloadTask(disposableManager, url, targetFile, totalLength, mode);
            tasks.put(url, task);
            onCreate.invoke(task);
            task.execute();
        }
    }

    public static void startWithDefaults(FileDownloader down, DisposableManager disposableManager, String url, File targetFile, long totalLength, int mode, Function1 onCreate, int a) {
        // Bit 8 sets the size to unknown (-1) and bit 16 turns resuming off; for example a = 24
        // does both.
        if ((a & 8) != 0) {
            totalLength = -1L;
        }
        if ((a & 16) != 0) {
            mode = 0;
        }
        down.start(disposableManager, url, targetFile, totalLength, mode, onCreate);
    }

    /** startWithDefaults under the name its callers use. */
    public static void start(FileDownloader down, DisposableManager disposableManager, String url, File targetFile, long totalLength, int mode, Function1 onCreate, int a) {
        startWithDefaults(down, disposableManager, url, targetFile, totalLength, mode, onCreate, a);
    }
}
