/*
 * Commits a successful login to the session on the main thread and passes the Boolean through
 * unchanged; false leaves the session untouched.
 */
package login.session;

import io.reactivex.functions.Function;

import net.privilia.zhpg.entity.LoginInfo;

public final class LoginResultMapper<T, R> implements Function {
    public final LoginSession owner;
    public final LoginInfo loginInfo;

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        Boolean it = (Boolean) obj;
        if (!it.booleanValue()) {
            return it;
        }
        // Set before notifying, so listeners already see isLoggedIn as true.
        owner.loginInfo = loginInfo;
        owner.notifyLoggedIn();
        return it;
    }

    public LoginResultMapper(LoginSession lLoginSession, LoginInfo loginInfo) {
        this.owner = lLoginSession;
        this.loginInfo = loginInfo;
    }
}
