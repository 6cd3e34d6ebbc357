/*
 * Builds the version-check Retrofit service for UpgradeApi under the upgrade path. The client is
 * named "AppUpdate" and passes null in the places where other providers pass an
 * AuthHeaderCustomizer and a logout listener.
 */
package app.network.api;

import app.common.DateConverterFactory;
import app.network.ClientFactory;
import app.network.service.VersionApi;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import okhttp3.OkHttpClient;
import net.privilia.zhpg.App;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class UpgradeServiceProvider extends Lambda<VersionApi> implements Function0<VersionApi> {
    public static final UpgradeServiceProvider INSTANCE = new UpgradeServiceProvider();

    public UpgradeServiceProvider() {
        super(0);
    }

    @Override
    public VersionApi invoke() {
        // Gives ".../typg/app/upgrade/", whose trailing '/' Retrofit requires before it will
        // resolve relative endpoint paths.
        String baseUrl = ApiBase.baseUrl + "upgrade/";
        OkHttpClient client = ClientFactory.INSTANCE.newClient("AppUpdate", 2, null, null, null);
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        builder.client(client);
        builder.addConverterFactory(GsonConverterFactory.create(App.getGson()));
        DateConverterFactory dateConverterFactory = new DateConverterFactory();
        // This comes after Gson, so Retrofit only reaches it for types that the Gson factory
        // declines.
        builder.addConverterFactory(dateConverterFactory);
        RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
        // Calls run synchronously on the subscribing thread unless a scheduler is applied.
        builder.addCallAdapterFactory(callAdapterFactory);
        return (VersionApi) builder.build().create(VersionApi.class);
    }
}
