package app.network.api;

import app.common.DateConverterFactory;
import app.network.ClientFactory;
import app.network.service.VersionApi;
import j0.p.b.j;
import k0.d0;
import net.privilia.zhpg.App;
import p0.b0;

public final class UpgradeServiceProvider extends j implements j0.p.a.a<VersionApi> {
    public static final UpgradeServiceProvider INSTANCE = new UpgradeServiceProvider();

    public UpgradeServiceProvider() {
        super(0);
    }

    @Override
    public VersionApi c() {
        String baseUrl = ApiBase.baseUrl + "upgrade/";
        d0 client = ClientFactory.INSTANCE.newClient("AppUpdate", 2, null, null, null);
        b0.b builder = new b0.b();
        builder.c(baseUrl);
        builder.g(client);
        builder.b(p0.h0.a.a.d(App.getGson()));
        DateConverterFactory dateConverterFactory = new DateConverterFactory();
        builder.b(dateConverterFactory);
        p0.g0.a.g callAdapterFactory = p0.g0.a.g.b();
        builder.a(callAdapterFactory);
        return (VersionApi) builder.e().a(VersionApi.class);
    }
}
