/*
 * Finishes a logout on the main thread after LogoutSubscriber reports its result. On true, it
 * moves the current login's lifecycle to DESTROYED and then calls onLogout on the listeners in
 * each registered set. On false, it only passes the value through.
 */
package login.session;

import androidx.lifecycle.Lifecycle;

import io.reactivex.functions.Function;

import net.privilia.zhpg.entity.LoginInfo;

public final class LogoutResultMapper<T, R> implements Function {
    public final LoginSession owner;
    public final LoginInfo loginInfo;

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        Boolean it = (Boolean) obj;
        if (!it.booleanValue()) {
            return it;
        }

            LoginSession.LifecycleHolder it2 = owner.lifecycleOwner;
            if (it2 != null) {
                // Destroyed before the listeners run, so lifecycle-bound observers have already
                // stopped when onLogout is called.
                it2.registry.setCurrentState(Lifecycle.State.DESTROYED);
            }
            LoginSession loginSession = owner;
            synchronized (loginSession.listeners) {
                int size = loginSession.listeners.size();
                // Ascending index, so the lowest key is told first, the opposite order from
                // notifyLoggedIn.
                for (int index2 = 0; index2 < size; index2++) {
                    for (LoginSession.LoginListener listener : loginSession.listeners.valueAt(index2)) {
                        listener.onLogout();
                    }
                }

        }
        return it;
    }

    public LogoutResultMapper(LoginSession lLoginSession, LoginInfo loginInfo) {
        this.owner = lLoginSession;
        this.loginInfo = loginInfo;
    }
}
