/*
 * Builds the OkHttpClient for file downloads through ClientFactory, tagged "FileDownload" and with
 * the remaining arguments fixed. FileDownloader wraps INSTANCE in a lazy, so the client is built
 * on the first download.
 */
package app.common;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import okhttp3.OkHttpClient;

import app.network.ClientFactory;

/**
 * 提供OkHttpClient实例
 */
public final class DownloadClientFactory extends Lambda<OkHttpClient> implements Function0<OkHttpClient> {
    public static final DownloadClientFactory INSTANCE = new DownloadClientFactory();

    @Override
    public OkHttpClient invoke() {
        return ClientFactory.newClientWithDefaults(ClientFactory.INSTANCE, "FileDownload",
                0, null, null, null, 28);
    }

    public DownloadClientFactory() {
        // Arity 0, matching Function0.
        super(0);
    }
}
