/*
 * Builds OkHttp clients with 10-second connect, read and write timeouts, an optional hostname
 * verifier and optional interceptors. The caller's log level goes through `levelMap` to choose
 * header logging, body logging or none. A request customizer and a response listener are each
 * wrapped in a ChainInterceptor. The `$default` entry points null out optional arguments according
 * to a bit mask.
 */
package app.network;

import app.util.BidirectionalIntMap;
import java.util.concurrent.TimeUnit;
import javax.net.ssl.HostnameVerifier;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * A glorified static factory for creating pre-configured [OkHttpClient] instances.
 * Use it to construct pre-configured instances of [OkHttpClient].
 */
public final class ClientFactory {
  public static final ClientFactory INSTANCE = new ClientFactory();
  /**
   * Maps caller log levels 0, 1 and 2 forward to 0, 2 and 4. `newClient` reads it forward and then
   * in reverse.
   */
  public static final BidirectionalIntMap levelMap;

  static {
    BidirectionalIntMap map = new BidirectionalIntMap();
    map.put(0, 0);
    map.put(1, 2);
    map.put(2, 4);
    levelMap = map;
  }

  public final OkHttpClient newClient(String name, int level, HostnameVerifier hostnameVerifier,
      ClientFactory.RequestCustomizer customizer,
      ClientFactory.ResponseListener listener) {
    Intrinsics.checkNotNullParameter(name, "name");
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    TimeUnit unit = TimeUnit.SECONDS;
    Intrinsics.checkNotNullParameter(unit, "unit");
    builder.connectTimeout(10L, unit);
    Intrinsics.checkNotNullParameter(unit, "unit");
    builder.readTimeout(10L, unit);
    Intrinsics.checkNotNullParameter(unit, "unit");
    builder.writeTimeout(10L, unit);
    if (hostnameVerifier != null) {
      Intrinsics.checkNotNullParameter(hostnameVerifier, "hostnameVerifier");
      builder.hostnameVerifier(hostnameVerifier);
    }
    BidirectionalIntMap map = ClientFactory.levelMap;
    // An unknown level falls back to 4, and the result is raised to at least `minValue` before the
    // reverse lookup. For example, level 1 maps to 2 and back to 1 (HEADERS), and an unmapped
    // level 7 maps to 4 and back to 2 (BODY).
    int mappedLevel = Math.max(map.forward.get(level, 4), map.minValue);
    int logLevel = map.reverse.get(mappedLevel);
    HttpLoggingInterceptor.Level loggingLevel;
    HttpLoggingInterceptor loggingInterceptor;
    // Reverse value 1 logs headers and 2 logs bodies. Any other value adds no logging interceptor.
    if (logLevel != 1) {
      if (logLevel == 2) {
        loggingLevel = HttpLoggingInterceptor.Level.BODY;
        loggingInterceptor = new HttpLoggingInterceptor(new LogcatLogger(name));
        Intrinsics.checkNotNullParameter(loggingLevel, "<set-?>");
        loggingInterceptor.setLevel(loggingLevel);
        builder.addInterceptor(loggingInterceptor);
      }
    } else {
      loggingLevel = HttpLoggingInterceptor.Level.HEADERS;
      loggingInterceptor = new HttpLoggingInterceptor(new LogcatLogger(name));
      Intrinsics.checkNotNullParameter(loggingLevel, "<set-?>");
      loggingInterceptor.setLevel(loggingLevel);
      builder.addInterceptor(loggingInterceptor);
    }
    // Application interceptors run in the order they are added. The logger therefore sees the
    // request before the customizer's headers are added, and the listener sees each response
    // before the logger does.
    if (customizer != null) {
      builder.addInterceptor(new ChainInterceptor(0, customizer));
    }
    if (listener != null) {
      builder.addInterceptor(new ChainInterceptor(1, listener));
    }
    return builder.build();
  }

  /** newClient$default under the name DownloadClientFactory calls. */
  public static OkHttpClient newClientWithDefaults(ClientFactory factory, String name, int level, HostnameVerifier verifier, ClientFactory.RequestCustomizer customizer, ClientFactory.ResponseListener listener, int mask) {
    return newClient$default(factory, name, level, verifier, customizer, listener, mask);
  }

  /**
   * Bit 4 drops the verifier, bit 8 the customizer and bit 0x10 the listener; name and level
   * always pass through. For example, a mask of 0x18 keeps only the verifier.
   */
  public static OkHttpClient newClient$default(ClientFactory factory, String name, int level, HostnameVerifier verifier, ClientFactory.RequestCustomizer customizer, ClientFactory.ResponseListener listener, int mask) {
    int verifierMask = mask & 4;
    int customizerMask = mask & 8;
    int listenerMask = mask & 0x10;
    return factory.newClient(name, level, verifierMask != 0 ? null : verifier,
        customizerMask != 0 ? null : customizer, listenerMask != 0 ? null : listener);
  }

  public interface RequestCustomizer {
    void customize(Request.Builder builder);
  }

  public interface ResponseListener {
    /**
     * Returning true leaves the body uncopied, and `onBody` is then not called for that response.
     */
    boolean skipBody(Headers headers);

    void onBody(ResponseBody body);
  }
}
