/*
 * Error consumer for a password change. It shows the throwable through ErrorHandler, tagged with
 * the password-change failure string taken from PasswordSetting.
 */
package app.order.review;

import app.network.ErrorHandler;
import io.reactivex.functions.Consumer;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.ui.activity.PasswordSetting;

public final class PasswordChangeErrorHandler<T> implements Consumer {
	public final PasswordSetting activity;

	public PasswordChangeErrorHandler(PasswordSetting activity) {
		this.activity = activity;
	}

	@Override
	public void accept(Object o) {
		Throwable it = (Throwable) o;
		String tag = activity.getString(R.string.notice_change_password_fail);
		ErrorHandler.showError(it, tag);
	}
}
