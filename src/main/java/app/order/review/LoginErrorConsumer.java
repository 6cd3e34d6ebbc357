/*
 * Error consumer for the login request. It shows the throwable through ErrorHandler, tagged with
 * the activity's login-failure string.
 */
package app.order.review;

import app.network.ErrorHandler;
import io.reactivex.functions.Consumer;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.ui.activity.LoginActivity;

public final class LoginErrorConsumer<T> implements Consumer {
	public final LoginActivity activity;

	public LoginErrorConsumer(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void accept(Object o) {
		Throwable it = (Throwable) o;
		String tag = activity.getString(R.string.login_fail);
		ErrorHandler.showError(it, tag);
	}
}
