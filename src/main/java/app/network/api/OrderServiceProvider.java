package app.network.api;

import app.common.DateConverterFactory;
import app.network.AuthHeaderCustomizer;
import app.network.ClientFactory;
import app.network.LogoutOnAuthErrorListener;
import j0.p.b.j;
import k0.d0;
import net.privilia.zhpg.App;
import p0.b0;

public final class OrderServiceProvider extends j implements j0.p.a.a<app.network.service.OrderApi> {
    public static final OrderServiceProvider INSTANCE = new OrderServiceProvider();

    public OrderServiceProvider() {
        super(0);
    }

    @Override
    public app.network.service.OrderApi c() {
        String baseUrl = app.network.api.OrderApi.serviceUrl;
        String serviceUrl = app.network.api.OrderApi.serviceUrl;
        AuthHeaderCustomizer authCustomizer = new AuthHeaderCustomizer();
        LogoutOnAuthErrorListener logoutListener = new LogoutOnAuthErrorListener();
        d0 client = ClientFactory.INSTANCE.newClient("Order", 2, null, authCustomizer, logoutListener);
        b0.b builder = new b0.b();
        builder.c(serviceUrl);
        builder.g(client);
        p0.h0.a.a factory = p0.h0.a.a.d(App.getGson());
        builder.b(factory);
        DateConverterFactory converterFactory = new DateConverterFactory();
        builder.b(converterFactory);
        p0.g0.a.g callAdapterFactory = p0.g0.a.g.b();
        builder.a(callAdapterFactory);
        return (app.network.service.OrderApi) builder.e().a(app.network.service.OrderApi.class);
    }
}
