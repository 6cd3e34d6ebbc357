/*
 * Maps a Box holding LoginInfo to a Single<Boolean> login result. Empty info gives false right
 * away. Otherwise, the activity's LoginSession logs out and LoginMapper continues with the new
 * info and the password.
 */
package app.order.review;

import app.common.Box;
import app.common.CommonUtils;
import login.session.LoginMapper;
import login.session.LoginSession;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import net.privilia.zhpg.entity.LoginInfo;
import net.privilia.zhpg.ui.activity.LoginActivity;

public final class LoginFunction<T, R> implements Function {
	public final String finalPassword;
	public final LoginActivity activity;

	public LoginFunction(LoginActivity activity, String finalPassword) {
		this.activity = activity;
		this.finalPassword = finalPassword;
	}

	@Override
	public Object apply(Object o1) {
		Box box = (Box) o1;
		LoginInfo info = (LoginInfo) box.data;
		Single result;
		// A Box without data stands for a failed lookup, so the session is left untouched.
		if (info == null) {
			result = Single.just(Boolean.FALSE);
		} else {
			LoginSession session = (LoginSession) activity.repository.getValue();
			String password = finalPassword;

			// A session that is still logged in only triggers a warning; the logout below clears
			// it in either case.
			if (session.loginInfo != null) {
				CommonUtils.logWarning("Login", "Found user login while login");
			}
			// Logout runs first. flatMap then hands its result to LoginMapper, which carries the
			// session, the info and the password.
			result = session.logout().flatMap(new LoginMapper<>(session, info, password));
		}
		return result;
	}
}
