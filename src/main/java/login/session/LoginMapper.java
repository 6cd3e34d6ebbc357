/*
 * Continues a login once an earlier step yields a Boolean. True starts LoginSubscriber on the io
 * scheduler and maps its result on the main thread through LoginResultMapper. False short-circuits
 * to a Single of false.
 */
package login.session;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import net.privilia.zhpg.entity.LoginInfo;

public final class LoginMapper<T, R> implements Function {
    public final LoginSession owner;
    public final LoginInfo loginInfo;
    public final String password;

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        Boolean it = (Boolean) obj;
        if (it.booleanValue()) {
            // observeOn comes before map, so LoginResultMapper, and with it notifyLoggedIn, runs
            // on the main thread.
            return Single.create(new LoginSubscriber(owner, loginInfo, this.password)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new LoginResultMapper(owner, loginInfo));
        }
        return Single.just(false);
    }

    public LoginMapper(LoginSession lLoginSession, LoginInfo loginInfo, String str) {
        this.owner = lLoginSession;
        this.loginInfo = loginInfo;
        this.password = str;
    }
}
