/*
 * Supplies MapApi's Lazy with a bare OkHttpClient from ClientFactory, named "map", for requests
 * sent without Retrofit.
 */
package app.network.api;

import app.network.ClientFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import okhttp3.OkHttpClient;

public final class MapHttpClientProvider extends Lambda<OkHttpClient> implements Function0<OkHttpClient> {
    public static final MapHttpClientProvider INSTANCE = new MapHttpClientProvider();

    public MapHttpClientProvider() {
        super(0);
    }

    @Override
    public OkHttpClient invoke() {
        // This runs only once, because MapApi keeps the returned client in its Lazy.
        return ClientFactory.newClient$default(ClientFactory.INSTANCE, "map", 1, null, null, null, 28);
    }
}
