package app.network.api;

import app.common.DateConverterFactory;
import app.network.ClientFactory;
import app.network.service.ArticleApi;
import j0.p.b.j;
import k0.d0;
import net.privilia.zhpg.App;
import p0.b0;

public final class CmsServiceProvider extends j implements j0.p.a.a<ArticleApi> {
    public static final CmsServiceProvider INSTANCE = new CmsServiceProvider();

    public CmsServiceProvider() {
        super(0);
    }

    @Override
    public ArticleApi c() {
        String cmsUrl = CmsApi.cmsUrl;
        d0 client = ClientFactory.INSTANCE.newClient("Document", 2, null, null, null);
        b0.b builder = new b0.b();
        builder.c(cmsUrl);
        builder.g(client);
        builder.b(p0.h0.a.a.d(App.getGson()));
        DateConverterFactory dateConverterFactory = new DateConverterFactory();
        builder.b(dateConverterFactory);
        p0.g0.a.g callAdapterFactory = p0.g0.a.g.b();
        builder.a(callAdapterFactory);
        return (ArticleApi) builder.e().a(ArticleApi.class);
    }
}
