/*
 * Wraps a LoginInfo in a Box. LoginFunction later reads box.data and treats null as a failed
 * login.
 */
package app.order.review;

import app.common.Box;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import net.privilia.zhpg.entity.LoginInfo;

public final class LoginInfoWrapper extends Lambda<Box<LoginInfo>> implements Function1<LoginInfo, Box<LoginInfo>> {
	public final static LoginInfoWrapper INSTANCE = new LoginInfoWrapper();

	public LoginInfoWrapper() {
		super(1);
	}

	@Override
	public Box<LoginInfo> invoke(LoginInfo it) {
		return new Box<>(it);
	}
}
