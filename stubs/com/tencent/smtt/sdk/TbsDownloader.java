// Stand-in for the document reader SDK (com.tencent.smtt), whose reading core comes from its maker's
// server at run time and cannot be fetched here: a plain reader with only the members the app calls.
package com.tencent.smtt.sdk;

import android.content.Context;

/**
 * Getting the reading core. The stand-in's core is built in: there is never anything to download.
 */
public class TbsDownloader {
    public static final boolean DOWNLOAD_OVERSEA_TBS = false;

    public static boolean needDownload(Context context, boolean oversea) {
        return false;
    }

    /** Nothing to fetch: reports the built-in core as downloaded and installed (200). */
    public static void startDownload(Context context) {
        TbsListener listener = QbSdk.getTbsListener();
        if (listener != null) {
            listener.onDownloadProgress(100);
            listener.onDownloadFinish(100);
            listener.onInstallFinish(200);
        }
    }
}
