package app.network.api;

import app.common.error.ServerException;
import com.lorravel.terraexplorer.models.UI;
import com.lorravel.terraexplorer.views.ToolContainer;
import i0.a.k;
import i0.a.m;
import java.util.concurrent.CountDownLatch;
import k0.d0;
import k0.f0_2;
import k0.j0_2;

/**
 * Checks that the project URL answers, then opens the project in the 3D world
 * and emits true once it has finished loading.
 */
public final class ProjectOpener<T> implements m<Boolean> {
    public final String url;

    public ProjectOpener(String url) {
        this.url = url;
    }

    @Override
    public final void a(k<Boolean> emitter) throws InterruptedException {
        f0_2.a requestBuilder = new f0_2.a();
        requestBuilder.g(this.url);
        requestBuilder.d("GET", null);
        f0_2 request = requestBuilder.b();
        MapApi mapApi = MapApi.INSTANCE;
        k0.o0.g.e call = (k0.o0.g.e) ((d0) MapApi.mapClient.getValue()).b(request);
        Object result = null;
        try {
            result = call.a();
        } catch (Throwable th) {
            result = i0.a.t.a.j(th);
        }
        boolean failed = result instanceof j0.f;
        if (!failed) {
            j0_2 response = (j0_2) result;
            int code = response.e;
            if (code != 200) {
                ServerException error = new ServerException(String.valueOf(code), response.d);
                ((i0.a.s.e.c.a.a_2) emitter).b(error);
            } else if (!ToolContainer.INSTANCE.hideAndClearDelegate()) {
                Exception error = new Exception();
                ((i0.a.s.e.c.a.a_2) emitter).b(error);
            } else {
                CountDownLatch latch = new CountDownLatch(1);
                UI.runOnRenderThreadAsync(new OpenProjectTask(latch, this, emitter));
                latch.await();
            }
        }
        Throwable exception = null;
        if (failed) {
            exception = ((j0.f) result).b;
        }
        if (exception != null) {
            ((i0.a.s.e.c.a.a_2) emitter).b(exception);
        }
    }
}
