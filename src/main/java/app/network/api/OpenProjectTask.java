/*
 * Runnable that ProjectOpener posts to the render thread to open a project in the 3D world. It
 * first registers a load-finished listener and then starts the open. The listener reports through
 * the shared SingleEmitter and counts down the latch on which the subscribing thread is blocked.
 * An ApiException thrown by Open is stored in errorRef for the listener to emit.
 */
package app.network.api;

import com.lorravel.teapi.ApiException;
import com.lorravel.teapi.ICommand;
import com.lorravel.teapi.ISGWorld;
import io.reactivex.SingleEmitter;
import kotlin.jvm.internal.Ref;
import java.util.concurrent.CountDownLatch;

public final class OpenProjectTask implements Runnable {
    public final CountDownLatch latch;
    public final ProjectOpener projectOpener;
    public final SingleEmitter emitter;

    public OpenProjectTask(CountDownLatch countDownLatch, ProjectOpener projectOpener, SingleEmitter emitter) {
        this.latch = countDownLatch;
        this.projectOpener = projectOpener;
        this.emitter = emitter;
    }

    @Override
    public final void run() {
        // ObjectRef gives the anonymous listener a mutable slot, because a captured local variable
        // must be effectively final.
        final Ref.ObjectRef<ApiException> errorRef = new Ref.ObjectRef<>();
        errorRef.element = null;
        try {
            final ISGWorld world = ISGWorld.getInstance();
            world.addOnLoadFinishedListener(new ISGWorld.OnLoadFinishedListener() {
                @Override
                public void OnLoadFinished(boolean finished) {
                    // Removing itself first means a later load-finished event does not run this
                    // callback again.
                    ISGWorld.getInstance().removeOnLoadFinishedListener(this);
                    ApiException error = (ApiException) errorRef.element;
                    if (error != null) {
                        emitter.onError(error);
                    } else {
                        ISGWorld currentWorld = ISGWorld.getInstance();
                        ICommand command = currentWorld.getCommand();
                        if (command.IsChecked(1026, 0)) {
                            currentWorld.getCommand().Execute(1026, 0);
                        }
                        SingleEmitter resultEmitter = emitter;
                        Boolean success = Boolean.TRUE;
                        resultEmitter.onSuccess(success);
                    }
                    // This is reached on both the error and success branches, so the thread
                    // waiting in ProjectOpener.subscribe resumes after the callback.
                    latch.countDown();
                }
            });
            world.getProject().Open(projectOpener.url);
        } catch (ApiException e) {
            // The exception is only recorded here; the listener emits it when it runs.
            errorRef.element = e;
        }
    }
}
