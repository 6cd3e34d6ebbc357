package app.network.api;

import app.common.DateConverterFactory;
import app.network.AuthHeaderCustomizer;
import app.network.ClientFactory;
import app.network.service.LoginApi;
import j0.p.b.j;
import k0.d0;
import net.privilia.zhpg.App;
import p0.b0;

public final class LoginServiceProvider extends j implements j0.p.a.a<LoginApi> {
    public static final LoginServiceProvider INSTANCE = new LoginServiceProvider();

    public LoginServiceProvider() {
        super(0);
    }

    @Override
    public LoginApi c() {
        String baseUrl = ApiBase.baseUrl + "user/";
        AuthHeaderCustomizer authCustomizer = new AuthHeaderCustomizer();
        d0 client = ClientFactory.INSTANCE.newClient("Login", 2, null, authCustomizer, null);
        b0.b builder = new b0.b();
        builder.c(baseUrl);
        builder.g(client);
        p0.h0.a.a factory = p0.h0.a.a.d(App.getGson());
        builder.b(factory);
        DateConverterFactory converterFactory = new DateConverterFactory();
        builder.b(converterFactory);
        p0.g0.a.g callAdapterFactory = p0.g0.a.g.b();
        builder.a(callAdapterFactory);
        return (LoginApi) builder.e().a(LoginApi.class);
    }
}
