/*
 * Holds the signed-in user and tells registered listeners when a login starts or ends. onStart
 * restores a saved session from the "login" preference. Login runs through LoginMapper,
 * LoginSubscriber and LoginResultMapper. Logout clears loginInfo at once, then runs
 * LogoutSubscriber and LogoutResultMapper. While any activity is started, loginCallback listens
 * for network changes and calls checkLoginTimeout when the state becomes 1. Each login creates a
 * fresh LifecycleHolder, which logout later moves to DESTROYED.
 */
package login.session;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.SparseArray;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.google.gson.Gson;
import com.google.gson.internal.Primitives;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import app.common.ActivityLifecycleAdapter;
import app.common.CategoryHolder;
import app.common.CommonUtils;
import app.common.NetworkMonitor;
import app.common.PrefsStore;
import app.network.api.UserApi;
import app.network.service.LoginTimeoutApi;
import app.security.SecureStore;

import kotlin.Lazy;
import kotlin.LazyKt;

import net.privilia.zhpg.App;
import net.privilia.zhpg.entity.LoginInfo;
import net.privilia.zhpg.entity.Result;

/**
 * 登录会话
 */
public final class LoginSession extends InitComponent {
    public static final LoginSession Companion = null;
    public static final Lazy<LoginSession> instanceLazy;

    static {
        instanceLazy = LazyKt.lazy(LoginSessionFactory.INSTANCE);
    }

    public static final LoginSession getInstance() {
        return instanceLazy.getValue();
    }

    /**
     * Holds the handle of the latest checkLoginTimeout call in disposable. Both callbacks clear it
     * when the call ends, and a change to 2 or onReset cancels it.
     */
    public final NetworkMonitor loginCallback = new NetworkMonitor() {

        public Disposable disposable;

        @Override
        public void onNetworkChanged(int previous, int current) {
            switch (current) {
                case 1:
                    // Only a change into 1 from 0 or from 2 triggers a check; 1 to 1, or any other
                    // previous value, does nothing.
                    if (previous == 0 || previous == 2) {
                        LoginInfo info = loginInfo;
                        // Checks only when a session exists and its token is non-empty. The Result
                        // is not examined here; both the success and the error callback just drop
                        // the handle.
                        if ((info != null ? (info.getToken().length() > 0) : false)) {
                            disposable = ((LoginTimeoutApi) UserApi.loginTimeoutApi.getValue()).checkLoginTimeout().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Result>() {
                                @Override
                                public void accept(Result result) {
                                    disposable = null;
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    disposable = null;
                                }
                            });
                            return;

                        }
                    }
                    return;
                case 2:
                    // Cancels an outstanding check if one is still running; when nothing is
                    // pending, a change to 2 does nothing.
                    Disposable pending = disposable;
                    if (pending != null) {
                        disposable = null;
                        if (!pending.isDisposed()) {
                            pending.dispose();
                        }
                        return;
                    }
                    return;
                default:
                    return;
            }
        }

        @Override
        public void onReset() {
            // Same cancellation as the state-2 case, run when the monitor is reset.
            Disposable pending = disposable;
            if (pending != null) {
                disposable = null;
                if (!pending.isDisposed()) {
                    pending.dispose();
                }
            }
        }
    };

    /**
     * Stores the persisted session under the "login" key; loadLoginInfo reads it, and
     * LoginSubscriber and LogoutSubscriber write it.
     */
    public final PrefsStore preferences = (PrefsStore) CategoryHolder.userCategory.getValue();
    /**
     * Created only on first use, when LoginSubscriber encrypts a password.
     */
    public final Lazy<SecureStore> cipherHelper = LazyKt.lazy(SecureStoreFactory.INSTANCE);
    /**
     * Listener sets keyed by an int. SparseArray keeps its keys sorted ascending, so login
     * notifies from the highest key down and logout from the lowest key up. Both walks run
     * synchronized on this object.
     */
    public final SparseArray<Set<LoginListener>> listeners = new SparseArray<>();
    /**
     * The same sets as listeners, for observers written as Listener.
     */
    @SuppressWarnings("unchecked")
    public final SparseArray<Set<Listener>> observers = (SparseArray) listeners;
    /**
     * Null when signed out. isLoggedIn and getUserType read it, and logout sets it to null before
     * its async work starts.
     */
    public LoginInfo loginInfo;
    /**
     * Lifecycle for the current login. Each notifyLoggedIn replaces it, and LogoutResultMapper
     * moves it to DESTROYED.
     */
    public LifecycleHolder lifecycleOwner;

    public final boolean isLoggedIn() {
        return loginInfo != null;
    }

    @Override
    public void onInit(Context context) {
        final Context ctx = context;
        App emptyApp = App.emptyApp;
        Application application = App.instance;
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
            // Counts started activities for this registration only, separate from the counters in
            // AppVisibilityMonitor and ForegroundTracker.
            public final AtomicInteger startCount;

            {
                this.startCount = new AtomicInteger(0);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // The first start (0 to 1) registers loginCallback with ctx, and the last stop (1
                // to 0) unregisters it, so network checks run only while some activity is started.
                if (this.startCount.getAndIncrement() == 0) {
                    loginCallback.register(ctx);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (this.startCount.decrementAndGet() == 0) {
                    loginCallback.unregister(ctx);
                }
            }
        });
    }

    @Override
    public void onStart() {
        // Runs at most once through start(). A stored session is adopted and announced as a fresh
        // login would be, but it is not re-encrypted or saved again.
        LoginInfo loadedInfo = loadLoginInfo();
        if (loadedInfo != null) {
            this.loginInfo = loadedInfo;
            notifyLoggedIn();
        }
    }

    public final Integer getUserType() {
        LoginInfo it = this.loginInfo;
        if (it == null) {
            // When nobody is logged in, returns null with an error log instead of throwing.
            CommonUtils.logError("Login", "Not login yet");
            return null;
        }
        return it.getUser().getType();
    }

    public final Single<Boolean> logout() {
        LoginInfo it = this.loginInfo;
        if (it != null) {
            // Cleared before the Single runs, so isLoggedIn is already false during the async
            // logout. The old info is passed on so the saved copy can be compared with it.
            this.loginInfo = null;
            return Single.create(new LogoutSubscriber(this, it)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new LogoutResultMapper(this, it));
        }
        // Already signed out, so the Single succeeds at once without touching storage or notifying
        // listeners.
        return Single.just(true);
    }

    public LoginSession() {
    }

    public final LoginInfo loadLoginInfo() {
        Object obj;
        PrefsStore preferences = this.preferences;
        // A missing or empty entry means there is no saved session, and the method returns null.
        String string = preferences.getString("login", null);
        if (!(string == null || string.length() == 0)) {
            App emptyApp = App.emptyApp;
            Gson gson = App.getGson();
            Class<LoginInfo> type = LoginInfo.class;
            if (string == null) {
                obj = null;
            } else {
                Object parsed = gson.fromJson(string, LoginInfo.class);
                obj = parsed;
            }
            // Primitives.wrap leaves a non-primitive class unchanged, so this amounts to a checked
            // cast of the parsed object to LoginInfo.
            Class cls = Primitives.wrap(type);
            if (cls == null) {
                cls = type;
            }
            return (LoginInfo) cls.cast(obj);
        }
        return null;
    }

    public final void notifyLoggedIn() {
        // Each login gets a new owner in CREATED; observers bound to the previous owner are not
        // carried over.
        LifecycleHolder owner = new LifecycleHolder();
        owner.registry.setCurrentState(Lifecycle.State.CREATED);
        this.lifecycleOwner = owner;
        synchronized (this.listeners) {
            // Walks from the last index to the first, which means the highest key first. For
            // example, with keys 1 and 5, the set at 5 is notified before the set at 1.
            for (int index = this.listeners.size() - 1; index >= 0; index--) {
                for (LoginListener listener : this.listeners.valueAt(index)) {
                    listener.onLogin();
                }
            }
        }
    }

    /**
     * 登录监听接口
     */
    public interface LoginListener {

        void onLogin();

        int getLevel();

        void onLogout();
    }

    /**
     * A LoginListener whose key is read as getError().
     */
    public interface Listener extends LoginListener {
        int getError();

        /**
         * getLevel forwards to getError, so an implementation of Listener supplies only getError.
         */
        @Override
        default int getLevel() {
            return getError();
        }
    }

    public static final class LifecycleHolder implements LifecycleOwner {
        /**
         * Registry owned by this holder; notifyLoggedIn and LogoutResultMapper set its state
         * directly.
         */
        public final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override // androidx.lifecycle.LifecycleOwner
        public Lifecycle getLifecycle() {
            return this.registry;
        }
    }
}
