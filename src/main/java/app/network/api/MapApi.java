package app.network.api;

public final class MapApi extends ApiBase {
    public static final MapApi INSTANCE = new MapApi();
    public static final j0.b mapClient = j0.c.a(MapHttpClientProvider.INSTANCE);

    private MapApi() {
    }
}
