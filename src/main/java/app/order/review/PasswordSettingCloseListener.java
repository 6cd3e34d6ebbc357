/*
 * Click listener that finishes the PasswordSetting activity when the view is tapped.
 */
package app.order.review;

import android.view.View;

import net.privilia.zhpg.ui.activity.PasswordSetting;

public final class PasswordSettingCloseListener implements View.OnClickListener {
	public final PasswordSetting setting;

	public PasswordSettingCloseListener(PasswordSetting setting) {
		this.setting = setting;
	}

	public final void onClick(View view) {
		this.setting.finish();
	}
}
