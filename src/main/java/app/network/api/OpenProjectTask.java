package app.network.api;

import com.lorravel.teapi.ApiException;
import com.lorravel.teapi.ICommand;
import com.lorravel.teapi.ISGWorld;
import i0.a.k;
import j0.p.b.o;
import java.util.concurrent.CountDownLatch;

public final class OpenProjectTask implements Runnable {
    public final CountDownLatch latch;
    public final ProjectOpener projectOpener;
    public final k emitter;

    public OpenProjectTask(CountDownLatch countDownLatch, ProjectOpener projectOpener, k emitter) {
        this.latch = countDownLatch;
        this.projectOpener = projectOpener;
        this.emitter = emitter;
    }

    @Override
    public final void run() {
        final o<ApiException> errorRef = new o<>();
        errorRef.b = null;
        try {
            final ISGWorld world = ISGWorld.getInstance();
            world.addOnLoadFinishedListener(new ISGWorld.OnLoadFinishedListener() {
                @Override
                public void OnLoadFinished(boolean finished) {
                    ISGWorld.getInstance().removeOnLoadFinishedListener(this);
                    ApiException error = (ApiException) errorRef.b;
                    if (error != null) {
                        ((i0.a.s.e.c.a.a_2) emitter).b(error);
                    } else {
                        ISGWorld currentWorld = ISGWorld.getInstance();
                        ICommand command = currentWorld.getCommand();
                        if (command.IsChecked(1026, 0)) {
                            currentWorld.getCommand().Execute(1026, 0);
                        }
                        k resultEmitter = emitter;
                        Boolean success = Boolean.TRUE;
                        ((i0.a.s.e.c.a.a_2) resultEmitter).c(success);
                    }
                    latch.countDown();
                }
            });
            world.getProject().Open(projectOpener.url);
        } catch (ApiException e) {
            errorRef.b = e;
        }
    }
}
