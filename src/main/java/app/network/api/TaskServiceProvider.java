package app.network.api;

import app.common.DateConverterFactory;
import app.network.AuthHeaderCustomizer;
import app.network.ClientFactory;
import app.network.LogoutOnAuthErrorListener;
import app.network.service.StatisticsApi;
import j0.p.b.j;
import k0.d0;
import net.privilia.zhpg.App;
import p0.b0;

public final class TaskServiceProvider extends j implements j0.p.a.a<StatisticsApi> {
    public static final TaskServiceProvider INSTANCE = new TaskServiceProvider();

    public TaskServiceProvider() {
        super(0);
    }

    @Override
    public StatisticsApi c() {
        TaskApi taskApi = TaskApi.INSTANCE;
        j0.b taskService = TaskApi.taskService;
        AuthHeaderCustomizer authCustomizer = new AuthHeaderCustomizer();
        LogoutOnAuthErrorListener logoutListener = new LogoutOnAuthErrorListener();
        d0 client = ClientFactory.INSTANCE.newClient("Order", 2, null, authCustomizer, logoutListener);
        b0.b builder = new b0.b();
        builder.c("http://" + System.getProperty("zhpg.app.host", "www.app-server.example:8087") + "/typg/site/task/");
        builder.g(client);
        p0.h0.a.a factory = p0.h0.a.a.d(App.getGson());
        builder.b(factory);
        DateConverterFactory converterFactory = new DateConverterFactory();
        builder.b(converterFactory);
        p0.g0.a.g callAdapterFactory = p0.g0.a.g.b();
        builder.a(callAdapterFactory);
        return (StatisticsApi) builder.e().a(StatisticsApi.class);
    }
}
