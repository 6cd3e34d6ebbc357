/*
 * Receives the outcome of the QbSdk setup started by TbsStatus.initWithContext and records it in
 * status and busy.
 */
package login.session;

import android.content.Context;

import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsDownloader;
import com.tencent.smtt.sdk.TbsListener;

public final class TbsInitCallback implements QbSdk.PreInitCallback {
    public final TbsStatus status;
    public final Context context;
    @Override
    public void onCoreInitFinished() {
    }

    @Override
    public void onViewInitFinished(boolean b) {
        if (b) {
           // Setup succeeded, so status becomes 1 and busy is cleared at the end.
           status.status  = 1;
        } else {
            // On failure, the web view cache is cleared and an install listener is set before the
            // code checks whether a download is needed.
            QbSdk.clearAllWebViewCache(context, true);
            QbSdk.setTbsListener(new TbsListener() {
                @Override
                public void onDownloadFinish(int i) {
                }

                @Override
                public void onInstallFinish(int i) {
                    QbSdk.setTbsListener(null);
                    // An install result code of 200 gives status 1, and any other code gives 2.
                    // The listener removes itself first.
                    status.status = (i == 200 ? 1 : 2);
                    status.busy = false;
                }

                @Override
                public void onDownloadProgress(int i) {
                }
            });
            if (TbsDownloader.needDownload(context, TbsDownloader.DOWNLOAD_OVERSEA_TBS)) {
                TbsDownloader.startDownload(context);
                // Returns with busy still true; onInstallFinish clears it when the download and
                // install end.
                return;
            }
            // There is no download to run, so the kernel counts as not installed.
            status.status = 2;
        }
       status.busy = false;
    }

    public TbsInitCallback(TbsStatus tbsStatus, Context context) {
        this.status = tbsStatus;
        this.context = context;
    }
}
