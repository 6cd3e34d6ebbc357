package net.privilia.zhpg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.client.core.ui.activity.LoginResultMapper;
import app.common.Box;
import app.common.CommonUtils;
import app.network.api.UserApi;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.atomic.AtomicBoolean;
import login.session.LoginMapper;
import login.session.LoginSession;
import login.session.TbsStatus;
import net.privilia.zhpg.entity.LoginInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testsupport.TestServer;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    static {
        TestServer.start();
    }

    /** Logs in against the stand-in and stores the login through the chain the login screen runs. */
    @SuppressWarnings("unchecked")
    public static void logIn(String username) {
        LoginSession session = LoginSession.getInstance();
        AtomicBoolean done = new AtomicBoolean();
        CommonUtils.mapResult(UserApi.loginService.getValue().login(username, "zhpg1234"), LoginResultMapper.INSTANCE, "")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .flatMap(box -> (Single<Boolean>) session.logout().flatMap(new LoginMapper<>(session, ((Box<LoginInfo>) box).data, "zhpg1234")))
                .subscribe(ok -> done.set(true), e -> { throw new AssertionError(e); });
        TestServer.await(done::get);
    }

    @Test
    public void startSetsUpTheAppAndRestoresTheSavedLogin() {
        App app = App.instance;
        assertEquals(app, App.application);
        // The reader SDK's setup ran in the background and reported the reader ready.
        TestServer.await(() -> TbsStatus.getInstance().status == 1);
        assertFalse(TbsStatus.getInstance().busy);

        // A login saved by an earlier run, then the session a new start builds, as App builds it.
        logIn("leader");
        LoginSession next = new LoginSession();
        next.init(app);
        next.start();
        assertTrue(next.isLoggedIn());
        assertEquals(3, (int) next.getUserType());
        AtomicBoolean out = new AtomicBoolean();
        LoginSession.getInstance().logout().subscribe(ok -> out.set(true));
        TestServer.await(out::get);
    }
}
