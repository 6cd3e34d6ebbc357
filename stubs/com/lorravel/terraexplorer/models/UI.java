// Stand-in for the 3D engine SDK's UI helper, which no registry serves: only the members the app
// calls. The engine's work runs on one "render" thread, in the order it was handed over.
package com.lorravel.terraexplorer.models;

import android.util.Log;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class UI {

    private static volatile Thread renderThread;
    private static final ExecutorService renderExecutor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "TERender");
        thread.setDaemon(true);
        renderThread = thread;
        return thread;
    });

    private UI() {
    }

    /**
     * Runs the task on the render thread and waits for it; on the render thread itself it runs at once.
     */
    public static void runOnRenderThread(Runnable task) {
        if (Thread.currentThread() == renderThread) {
            task.run();
            return;
        }
        try {
            renderExecutor.submit(task).get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException(cause);
        }
    }

    /**
     * Queues the task on the render thread and returns at once; a failure is logged.
     */
    public static void runOnRenderThreadAsync(Runnable task) {
        renderExecutor.execute(() -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                Log.e("TERender", "Render task failed", e);
            }
        });
    }
}
