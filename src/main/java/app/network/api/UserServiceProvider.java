package app.network.api;

import app.common.DateConverterFactory;
import app.network.AuthHeaderCustomizer;
import app.network.ClientFactory;
import app.network.LogoutOnAuthErrorListener;
import app.network.service.PasswordApi;
import j0.p.b.j;
import k0.d0;
import net.privilia.zhpg.App;
import p0.b0;

public final class UserServiceProvider extends j implements j0.p.a.a<PasswordApi> {
    public static final UserServiceProvider INSTANCE = new UserServiceProvider();

    public UserServiceProvider() {
        super(0);
    }

    @Override
    public PasswordApi c() {
        String baseUrl = ApiBase.baseUrl + "user/";
        AuthHeaderCustomizer authCustomizer = new AuthHeaderCustomizer();
        LogoutOnAuthErrorListener logoutListener = new LogoutOnAuthErrorListener();
        d0 client = ClientFactory.INSTANCE.newClient("User", 2, null, authCustomizer, logoutListener);
        b0.b builder = new b0.b();
        builder.c(baseUrl);
        builder.g(client);
        p0.h0.a.a factory = p0.h0.a.a.d(App.getGson());
        builder.b(factory);
        DateConverterFactory converterFactory = new DateConverterFactory();
        builder.b(converterFactory);
        p0.g0.a.g callAdapterFactory = p0.g0.a.g.b();
        builder.a(callAdapterFactory);
        return (PasswordApi) builder.e().a(PasswordApi.class);
    }
}
