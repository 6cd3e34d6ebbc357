/*
 * Builds the article Retrofit service when CmsApi's Lazy first asks for it. The service is rooted
 * at the cms path, uses a client named "Document", converts with Gson and then the date factory,
 * and returns RxJava 2 types.
 */
package app.network.api;

import app.common.DateConverterFactory;
import app.network.ClientFactory;
import app.network.service.ArticleApi;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import okhttp3.OkHttpClient;
import net.privilia.zhpg.App;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class CmsServiceProvider extends Lambda<ArticleApi> implements Function0<ArticleApi> {
    public static final CmsServiceProvider INSTANCE = new CmsServiceProvider();

    public CmsServiceProvider() {
        super(0);
    }

    @Override
    public ArticleApi invoke() {
        String cmsUrl = CmsApi.cmsUrl;
        OkHttpClient client = ClientFactory.INSTANCE.newClient("Document", 2, null, null, null);
        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit rejects a base URL that lacks a trailing '/', and cmsUrl ends in "cms/", so
        // endpoint paths resolve beneath it.
        builder.baseUrl(cmsUrl);
        builder.client(client);
        builder.addConverterFactory(GsonConverterFactory.create(App.getGson()));
        DateConverterFactory dateConverterFactory = new DateConverterFactory();
        // Retrofit asks converter factories in the order they were added, so Gson is tried first
        // and this factory only sees types that Gson declines.
        builder.addConverterFactory(dateConverterFactory);
        RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
        // create() gives calls that run synchronously on whichever thread subscribes, unless the
        // caller applies a scheduler.
        builder.addCallAdapterFactory(callAdapterFactory);
        return (ArticleApi) builder.build().create(ArticleApi.class);
    }
}
