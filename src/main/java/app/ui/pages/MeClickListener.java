package app.ui.pages;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.update.AppUpdate;
import net.privilia.zhpg.ui.activity.PasswordSetting;

/**
 * The Me page's menu rows: flag 0 opens the password change screen, flag 1 (the version row)
 * checks for a new version now.
 */
public final class MeClickListener implements View.OnClickListener {
    public final int flag;
    public final MeFragment fragment;
    public final Context context;

    public MeClickListener(int flag, MeFragment fragment, Context context) {
        this.flag = flag;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // Shares the page's throttle with the other rows, so quick taps act once.
        if (!this.fragment.clickThrottle.isIntervalElapsed()) {
            return;
        }
        this.fragment.clickThrottle.mark();
        if (this.flag == 0) {
            this.context.startActivity(new Intent(this.context, PasswordSetting.class));
        } else if (this.flag == 1) {
            // The automatic check runs once per process; forcing it runs it again, and its
            // consumer shows the version found.
            AppUpdate.getInstance().listener.checkTask.execute(true);
        }
    }
}
