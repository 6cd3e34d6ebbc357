/*
 * Action that, when run, removes the login_now progress entry from the given LoginActivity's
 * progress helper.
 */
package app.order.review;

import io.reactivex.functions.Action;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.ui.activity.LoginActivity;

public final class LoginNowRunnable implements Action {
	public final LoginActivity activity;

	public LoginNowRunnable(LoginActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		LoginActivity loginActivity = activity;
		int flags = LoginActivity.NO_FLAGS;
		loginActivity.getProgressHelper().removeEntry(R.string.login_now);
	}
}
