package app.network.api;

public final class UpgradeApi extends ApiBase {
    public static final UpgradeApi INSTANCE = new UpgradeApi();
    public static final j0.b upgradeService = j0.c.a(UpgradeServiceProvider.INSTANCE);

    private UpgradeApi() {
    }
}
