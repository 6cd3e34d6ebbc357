/*
 * Shows the update dialog for a stored VersionInfo when run. AppUpdate keeps one as the pending
 * action when a result arrives while the app is in the background, and runs it at the next
 * activity start.
 */
package app.update;

import android.content.Context;

import net.privilia.zhpg.entity.VersionInfo;
import net.privilia.zhpg.ui.activity.AppUpdateBox;

public final class UpdateDialogRunnable implements Runnable {
    public final Context context;
    public final VersionInfo versionInfo;

    public UpdateDialogRunnable(Context context, VersionInfo versionInfo) {
        this.context = context;
        this.versionInfo = versionInfo;
    }

    @Override
    public final void run() {
        AppUpdateBox.Companion.show(this.context, this.versionInfo);
    }
}
