package app.image.task;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/**
 * A one-shot background task. The starter sets status to RUNNING, puts the params on the worker and
 * hands the future to an executor; the future runs the worker, and status turns FINISHED when it
 * ends, whether done or cancelled.
 */
public abstract class BaseTask<Params, Progress, Result> {
    public enum Status {
        PENDING, RUNNING, FINISHED
    }

    /**
     * Runs the tasks one after another on a daemon thread.
     */
    public static final Executor defaultExecutor = newDefaultExecutor();

    public volatile Status status = Status.PENDING;
    public final Worker<Params, Result> worker;
    public final FutureTask<Result> future;

    public BaseTask() {
        worker = new Worker<Params, Result>() {
            @Override
            public Result call() {
                return doInBackground(params);
            }
        };
        future = new FutureTask<Result>(worker) {
            @Override
            protected void done() {
                status = Status.FINISHED;
            }
        };
    }

    /**
     * The work, run on the executor with the worker's params; a task with nothing to compute returns
     * null.
     */
    protected Result doInBackground(Params[] params) {
        return null;
    }

    public abstract static class Worker<Params, Result> implements Callable<Result> {
        public Params[] params;
    }

    private static ExecutorService newDefaultExecutor() {
        return Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "BaseTask");
            thread.setDaemon(true);
            return thread;
        });
    }
}
