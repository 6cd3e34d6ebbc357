/*
 * Holds the app version service, which UpgradeServiceProvider builds lazily the first time its
 * value is read.
 */
package app.network.api;

public final class UpgradeApi extends ApiBase {
    public static final UpgradeApi INSTANCE = new UpgradeApi();
    public static final kotlin.Lazy upgradeService = kotlin.LazyKt.lazy(UpgradeServiceProvider.INSTANCE);

    private UpgradeApi() {
    }
}
