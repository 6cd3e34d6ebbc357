package app.network.api;

import app.common.DateConverterFactory;
import app.network.AuthHeaderCustomizer;
import app.network.ClientFactory;
import app.network.LogoutOnAuthErrorListener;
import app.network.service.LoginTimeoutApi;
import j0.p.b.j;
import k0.d0;
import net.privilia.zhpg.App;
import p0.b0;

public final class VerificationServiceProvider extends j implements j0.p.a.a<LoginTimeoutApi> {
    public static final VerificationServiceProvider INSTANCE = new VerificationServiceProvider();

    public VerificationServiceProvider() {
        super(0);
    }

    @Override
    public LoginTimeoutApi c() {
        String baseUrl = ApiBase.baseUrl + "user/";
        AuthHeaderCustomizer authCustomizer = new AuthHeaderCustomizer();
        LogoutOnAuthErrorListener logoutListener = new LogoutOnAuthErrorListener();
        d0 client = ClientFactory.INSTANCE.newClient("Verification", 2, null, authCustomizer, logoutListener);
        b0.b builder = new b0.b();
        builder.c(baseUrl);
        builder.g(client);
        p0.h0.a.a factory = p0.h0.a.a.d(App.getGson());
        builder.b(factory);
        DateConverterFactory converterFactory = new DateConverterFactory();
        builder.b(converterFactory);
        p0.g0.a.g callAdapterFactory = p0.g0.a.g.b();
        builder.a(callAdapterFactory);
        return (LoginTimeoutApi) builder.e().a(LoginTimeoutApi.class);
    }
}
