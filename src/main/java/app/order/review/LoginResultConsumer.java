/*
 * Handles the Boolean login result. True logs success, saves the privacy-agreement flag, returns
 * RESULT_OK and closes LoginActivity. False logs the failure and shows a short toast, leaving the
 * screen open.
 */
package app.order.review;

import android.app.Activity;
import android.widget.Toast;

import app.common.CategoryHolder;
import app.common.CommonUtils;
import io.reactivex.functions.Consumer;
import net.privilia.zhpg.App;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.ui.activity.LoginActivity;

public final class LoginResultConsumer<T> implements Consumer {
	public final LoginActivity activity;

	public LoginResultConsumer(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void accept(Object o1) {
		Boolean result = (Boolean) o1;
		if (result) {
			Activity activity = this.activity;
			int flags = LoginActivity.NO_FLAGS;
			CommonUtils.logDebug("Login", "login success");
			// On success the agreement is stored as accepted, using the same preference write as
			// AgreementAction.
			CategoryHolder.getMisc().edit(SaveAgreementAction.INSTANCE);
			// The result is set before finish() so that the calling screen receives RESULT_OK.
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		} else {
			LoginActivity activity = this.activity;
			int flags = LoginActivity.NO_FLAGS;
			CommonUtils.logDebug("Login", "login fail");
			App emptyApp = App.emptyApp;
			App instance = App.instance;
			Toast.makeText(instance, R.string.login_fail, Toast.LENGTH_SHORT).show();
		}
	}
}
