/*
 * Runs as the body of a Single. It probes the URL on the subscribing thread with MapApi's client,
 * then hands off to an OpenProjectTask on the render thread and waits until that task signals.
 * Probe failures are emitted here, while the success value comes from the task.
 */
package app.network.api;

import app.common.error.ServerException;
import com.lorravel.terraexplorer.models.UI;
import com.lorravel.terraexplorer.views.ToolContainer;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import java.util.concurrent.CountDownLatch;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Checks that the project URL answers, then opens the project in the 3D world
 * and emits true once it has finished loading.
 */
public final class ProjectOpener<T> implements SingleOnSubscribe<Boolean> {
    public final String url;

    public ProjectOpener(String url) {
        this.url = url;
    }

    @Override
    public final void subscribe(SingleEmitter<Boolean> emitter) throws InterruptedException {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(this.url);
        requestBuilder.method("GET", null);
        Request request = requestBuilder.build();
        Call call = ((OkHttpClient) MapApi.mapClient.getValue()).newCall(request);
        Object result = null;
        try {
            // execute() blocks, and any Throwable, not only an IOException, is captured as the
            // result so that it can be emitted further down.
            result = call.execute();
        } catch (Throwable th) {
            result = th;
        }
        boolean failed = result instanceof Throwable;
        if (!failed) {
            Response response = (Response) result;
            int code = response.code();
            response.close();
            // Only an exact 200 passes; for example, a 204 becomes a ServerException whose code
            // text is "204".
            if (code != 200) {
                ServerException error = new ServerException(String.valueOf(code), response.message());
                emitter.onError(error);
            } else if (!ToolContainer.INSTANCE.hideAndClearDelegate()) {
                Exception error = new Exception();
                emitter.onError(error);
            } else {
                CountDownLatch latch = new CountDownLatch(1);
                UI.runOnRenderThreadAsync(new OpenProjectTask(latch, this, emitter));
                // Waits until OpenProjectTask's listener counts down; the task, not this method,
                // emits the success or the Open error.
                latch.await();
            }
        }
        Throwable exception = null;
        if (failed) {
            exception = (Throwable) result;
        }
        // This emits the failure captured from execute(); on every path where execute returned a
        // Response, exception stays null.
        if (exception != null) {
            emitter.onError(exception);
        }
    }
}
