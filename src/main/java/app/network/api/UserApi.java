package app.network.api;

public final class UserApi extends ApiBase {
    public static final UserApi INSTANCE = new UserApi();
    public static final j0.b loginService = j0.c.a(LoginServiceProvider.INSTANCE);
    public static final j0.b verificationService = j0.c.a(VerificationServiceProvider.INSTANCE);
    public static final j0.b userService = j0.c.a(UserServiceProvider.INSTANCE);

    private UserApi() {
    }
}
