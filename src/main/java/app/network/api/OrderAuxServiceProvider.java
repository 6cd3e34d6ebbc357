/*
 * Builds the review service held in OrderApi.orderAuxService. It uses the same root, client
 * arguments and converters as OrderServiceProvider, but it is a separate Retrofit instance over
 * its own OkHttpClient.
 */
package app.network.api;

import app.common.DateConverterFactory;
import app.network.AuthHeaderCustomizer;
import app.network.ClientFactory;
import app.network.LogoutOnAuthErrorListener;
import app.network.service.ReviewApi;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import okhttp3.OkHttpClient;
import net.privilia.zhpg.App;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class OrderAuxServiceProvider extends Lambda<ReviewApi> implements Function0<ReviewApi> {
    public static final OrderAuxServiceProvider INSTANCE = new OrderAuxServiceProvider();

    public OrderAuxServiceProvider() {
        super(0);
    }

    @Override
    public ReviewApi invoke() {
        String baseUrl = OrderApi.serviceUrl;
        String serviceUrl = OrderApi.serviceUrl;
        AuthHeaderCustomizer authCustomizer = new AuthHeaderCustomizer();
        LogoutOnAuthErrorListener logoutListener = new LogoutOnAuthErrorListener();
        // The client gets both an AuthHeaderCustomizer and a LogoutOnAuthErrorListener; the
        // "Order" name matches the one used by the order and task clients.
        OkHttpClient client = ClientFactory.INSTANCE.newClient("Order", 2, null, authCustomizer, logoutListener);
        Retrofit.Builder builder = new Retrofit.Builder();
        // The root has no suffix and ends in '/', so Retrofit accepts it and resolves review paths
        // directly under it.
        builder.baseUrl(serviceUrl);
        builder.client(client);
        GsonConverterFactory factory = GsonConverterFactory.create(App.getGson());
        builder.addConverterFactory(factory);
        DateConverterFactory converterFactory = new DateConverterFactory();
        // This is added after Gson, so Retrofit only consults it for types that the Gson factory
        // declines.
        builder.addConverterFactory(converterFactory);
        RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
        // Calls run synchronously on the subscribing thread unless a scheduler is applied.
        builder.addCallAdapterFactory(callAdapterFactory);
        return (ReviewApi) builder.build().create(ReviewApi.class);
    }
}
