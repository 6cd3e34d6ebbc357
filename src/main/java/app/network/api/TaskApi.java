/*
 * Holds the statistics Retrofit service, which TaskServiceProvider builds lazily on first access.
 */
package app.network.api;

public final class TaskApi extends ApiBase {
    public static final TaskApi INSTANCE = new TaskApi();

    public static final kotlin.Lazy taskService = kotlin.LazyKt.lazy(TaskServiceProvider.INSTANCE);

    private TaskApi() {
    }
}
