package app.network.api;

public final class UserApi extends ApiBase {
    public static final UserApi INSTANCE = new UserApi();
    public static final kotlin.Lazy loginService = kotlin.LazyKt.lazy(LoginServiceProvider.INSTANCE);
    public static final kotlin.Lazy verificationService = kotlin.LazyKt.lazy(VerificationServiceProvider.INSTANCE);
    public static final kotlin.Lazy userService = kotlin.LazyKt.lazy(UserServiceProvider.INSTANCE);

    private UserApi() {
    }
}
