/*
 * Gathers the user-side Retrofit services; each is a Lazy that its provider fills once, on first
 * read.
 */
package app.network.api;

public final class UserApi extends ApiBase {
    public static final UserApi INSTANCE = new UserApi();
    public static final kotlin.Lazy<app.network.service.LoginApi> loginService = kotlin.LazyKt.lazy(LoginServiceProvider.INSTANCE);
    /**
     * This Lazy is also published as loginTimeoutApi below, so both names return one shared
     * service.
     */
    public static final kotlin.Lazy verificationService = kotlin.LazyKt.lazy(VerificationServiceProvider.INSTANCE);
    /** The login-timeout service under the name the session reads. */
    public static final kotlin.Lazy loginTimeoutApi = verificationService;
    public static final kotlin.Lazy<app.network.service.PasswordApi> userService = kotlin.LazyKt.lazy(UserServiceProvider.INSTANCE);

    private UserApi() {
    }
}
