/*
 * Builds the order service held in OrderApi.orderService when that Lazy is first read. The service
 * uses the server root directly, a client with both auth-header and logout-on-auth-error hooks,
 * Gson then date converters, and RxJava 2 call adapters.
 */
package app.network.api;

import app.common.DateConverterFactory;
import app.network.AuthHeaderCustomizer;
import app.network.ClientFactory;
import app.network.LogoutOnAuthErrorListener;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import okhttp3.OkHttpClient;
import net.privilia.zhpg.App;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class OrderServiceProvider extends Lambda<app.network.service.OrderApi> implements Function0<app.network.service.OrderApi> {
    public static final OrderServiceProvider INSTANCE = new OrderServiceProvider();

    public OrderServiceProvider() {
        super(0);
    }

    @Override
    public app.network.service.OrderApi invoke() {
        String baseUrl = app.network.api.OrderApi.serviceUrl;
        String serviceUrl = app.network.api.OrderApi.serviceUrl;
        AuthHeaderCustomizer authCustomizer = new AuthHeaderCustomizer();
        LogoutOnAuthErrorListener logoutListener = new LogoutOnAuthErrorListener();
        // A fresh OkHttpClient is made here, so it is not the same client instance as the review
        // service's, even though the arguments are identical.
        OkHttpClient client = ClientFactory.INSTANCE.newClient("Order", 2, null, authCustomizer, logoutListener);
        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit requires the trailing '/' that serviceUrl carries, and relative endpoint paths
        // resolve beneath it.
        builder.baseUrl(serviceUrl);
        builder.client(client);
        GsonConverterFactory factory = GsonConverterFactory.create(App.getGson());
        builder.addConverterFactory(factory);
        DateConverterFactory converterFactory = new DateConverterFactory();
        // Retrofit tries converter factories in insertion order, so this one only receives types
        // that Gson declines.
        builder.addConverterFactory(converterFactory);
        RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
        // create() makes the proxy for the interface, and each call's type is adapted by the
        // RxJava 2 factory added above.
        builder.addCallAdapterFactory(callAdapterFactory);
        return (app.network.service.OrderApi) builder.build().create(app.network.service.OrderApi.class);
    }
}
