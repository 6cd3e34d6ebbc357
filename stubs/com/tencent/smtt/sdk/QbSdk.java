// Stand-in for the document reader SDK (com.tencent.smtt), whose reading core comes from its maker's
// server at run time and cannot be fetched here: a plain reader with only the members the app calls.
package com.tencent.smtt.sdk;

import android.content.Context;

/**
 * Setting up the reader. The stand-in's reader is built in, so it is ready as soon as it is set up.
 */
public class QbSdk {

    /** Hears when setting up is done. */
    public interface PreInitCallback {
        void onCoreInitFinished();

        /** true when the reader is ready. */
        void onViewInitFinished(boolean isReady);
    }

    private static TbsListener tbsListener;

    /** Tells the callback at once that the core and the reader are ready. */
    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(true);
        }
    }

    /** The stand-in keeps no web view cache, so there is nothing to clear. */
    public static void clearAllWebViewCache(Context context, boolean isClearCookie) {
    }

    public static void setTbsListener(TbsListener listener) {
        tbsListener = listener;
    }

    static TbsListener getTbsListener() {
        return tbsListener;
    }
}
