// Stand-in for the document reader SDK (com.tencent.smtt), whose reading core comes from its maker's
// server at run time and cannot be fetched here: a plain reader with only the members the app calls.
package com.tencent.smtt.sdk;

/**
 * Hears how getting the reading core goes.
 */
public interface TbsListener {
    void onDownloadFinish(int code);

    /** 200 when the core is installed and ready. */
    void onInstallFinish(int code);

    void onDownloadProgress(int progress);
}
