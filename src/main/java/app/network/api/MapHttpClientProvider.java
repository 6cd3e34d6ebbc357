package app.network.api;

import app.network.ClientFactory;
import j0.p.b.j;
import k0.d0;

public final class MapHttpClientProvider extends j implements j0.p.a.a<d0> {
    public static final MapHttpClientProvider INSTANCE = new MapHttpClientProvider();

    public MapHttpClientProvider() {
        super(0);
    }

    @Override
    public d0 c() {
        return ClientFactory.newClient$default(ClientFactory.INSTANCE, "map", 1, null, null, null, 28);
    }
}
