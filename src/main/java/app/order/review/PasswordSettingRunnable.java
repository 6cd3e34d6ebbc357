/*
 * Action that removes the setting_password progress entry. The activity keeps its helper in a
 * holder, so getValue() is cast to ProgressHelper.
 */
package app.order.review;

import app.leader.ProgressHelper;
import io.reactivex.functions.Action;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.ui.activity.PasswordSetting;

public final class PasswordSettingRunnable implements Action {
	public final PasswordSetting setting;

	public PasswordSettingRunnable(PasswordSetting setting) {
		this.setting = setting;
	}

	public final void run() {
		((ProgressHelper) setting.progressHelper.getValue()).removeEntry(R.string.setting_password);
	}
}
