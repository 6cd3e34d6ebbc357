package app.network.api;

public final class TaskApi extends ApiBase {
    public static final TaskApi INSTANCE = new TaskApi();

    public static final j0.b taskService = j0.c.a(TaskServiceProvider.INSTANCE);

    private TaskApi() {
    }
}
