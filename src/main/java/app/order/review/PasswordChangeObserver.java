/*
 * Handles the Boolean password-change result. True shows a success toast and closes
 * PasswordSetting. False shows the failure toast and keeps the screen open.
 */
package app.order.review;

import android.widget.Toast;

import io.reactivex.functions.Consumer;
import net.privilia.zhpg.App;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.ui.activity.PasswordSetting;

public final class PasswordChangeObserver<T> implements Consumer {
	public final PasswordSetting activity;

	public PasswordChangeObserver(PasswordSetting activity) {
		this.activity = activity;
	}

	@Override
	public void accept(Object o) {
		Boolean result = (Boolean) o;
		if (result) {
			App emptyApp = App.emptyApp;
			App instance = App.instance;
			Toast.makeText(instance, R.string.notice_change_password_successfully, Toast.LENGTH_SHORT).show();
			// The screen closes only on success, so after a failure the user stays on it.
			this.activity.finish();
		} else {
			App emptyApp = App.emptyApp;
			App instance = App.instance;
			Toast.makeText(instance, R.string.notice_change_password_fail, Toast.LENGTH_SHORT).show();
		}
	}
}
