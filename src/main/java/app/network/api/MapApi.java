/*
 * Holds the lazily built HTTP client that ProjectOpener uses for plain GET requests; no Retrofit
 * service is made from it.
 */
package app.network.api;

public final class MapApi extends ApiBase {
    public static final MapApi INSTANCE = new MapApi();
    public static final kotlin.Lazy mapClient = kotlin.LazyKt.lazy(MapHttpClientProvider.INSTANCE);

    private MapApi() {
    }
}
