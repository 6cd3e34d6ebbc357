/*
 * Builds the statistics service for TaskApi.taskService. Unlike the other providers, it does not
 * derive its root from ApiBase.baseUrl. Instead it reads the host property itself and targets the
 * site task path, while keeping the same client hooks and converters as the order services.
 */
package app.network.api;

import app.common.DateConverterFactory;
import app.network.AuthHeaderCustomizer;
import app.network.ClientFactory;
import app.network.LogoutOnAuthErrorListener;
import app.network.service.StatisticsApi;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import okhttp3.OkHttpClient;
import net.privilia.zhpg.App;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class TaskServiceProvider extends Lambda<StatisticsApi> implements Function0<StatisticsApi> {
    public static final TaskServiceProvider INSTANCE = new TaskServiceProvider();

    public TaskServiceProvider() {
        super(0);
    }

    @Override
    public StatisticsApi invoke() {
        kotlin.Lazy taskService = TaskApi.taskService;
        AuthHeaderCustomizer authCustomizer = new AuthHeaderCustomizer();
        LogoutOnAuthErrorListener logoutListener = new LogoutOnAuthErrorListener();
        // The client gets an AuthHeaderCustomizer and a LogoutOnAuthErrorListener and is named
        // "Order", with the same arguments as the two order clients.
        OkHttpClient client = ClientFactory.INSTANCE.newClient("Order", 2, null, authCustomizer, logoutListener);
        Retrofit.Builder builder = new Retrofit.Builder();
        // The host property is read when this provider runs rather than when ApiBase loads, and
        // the base is that value framed by the http scheme and "/typg/site/task/".
        builder.baseUrl("http://" + System.getProperty("zhpg.app.host", "www.app-server.example:8087") + "/typg/site/task/");
        builder.client(client);
        GsonConverterFactory factory = GsonConverterFactory.create(App.getGson());
        builder.addConverterFactory(factory);
        DateConverterFactory converterFactory = new DateConverterFactory();
        // This is added after Gson, so Retrofit only uses it for types that Gson's factory
        // declines.
        builder.addConverterFactory(converterFactory);
        RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
        // Calls run synchronously on the subscribing thread unless a scheduler is applied.
        builder.addCallAdapterFactory(callAdapterFactory);
        return (StatisticsApi) builder.build().create(StatisticsApi.class);
    }
}
