/*
 * Builds the login Retrofit service for UserApi.loginService under the user path. Its client gets
 * an AuthHeaderCustomizer but, unlike the user and verification services, passes null where they
 * pass a LogoutOnAuthErrorListener.
 */
package app.network.api;

import app.common.DateConverterFactory;
import app.network.AuthHeaderCustomizer;
import app.network.ClientFactory;
import app.network.service.LoginApi;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import okhttp3.OkHttpClient;
import net.privilia.zhpg.App;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class LoginServiceProvider extends Lambda<LoginApi> implements Function0<LoginApi> {
    public static final LoginServiceProvider INSTANCE = new LoginServiceProvider();

    public LoginServiceProvider() {
        super(0);
    }

    @Override
    public LoginApi invoke() {
        // Gives the same ".../typg/app/user/" root that UserServiceProvider and
        // VerificationServiceProvider use, with the trailing '/' that Retrofit requires.
        String baseUrl = ApiBase.baseUrl + "user/";
        AuthHeaderCustomizer authCustomizer = new AuthHeaderCustomizer();
        OkHttpClient client = ClientFactory.INSTANCE.newClient("Login", 2, null, authCustomizer, null);
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        builder.client(client);
        GsonConverterFactory factory = GsonConverterFactory.create(App.getGson());
        builder.addConverterFactory(factory);
        DateConverterFactory converterFactory = new DateConverterFactory();
        // This is added after Gson, so Retrofit only reaches it for types that Gson's factory
        // declines.
        builder.addConverterFactory(converterFactory);
        RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
        // Calls run synchronously on the subscribing thread unless a scheduler is applied.
        builder.addCallAdapterFactory(callAdapterFactory);
        return (LoginApi) builder.build().create(LoginApi.class);
    }
}
