/*
 * Removes the saved session for a logout. The editor action reloads the stored LoginInfo, warns if
 * it does not equal the one being logged out, removes the "login" entry if one exists, and marks
 * success. The subscriber then emits that flag.
 */
package login.session;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import app.common.CommonUtils;
import app.common.PrefsStore;

import net.privilia.zhpg.entity.LoginInfo;

public final class LogoutSubscriber<T> implements SingleOnSubscribe<Boolean> {
    public final LoginSession owner;
    public final LoginInfo loginInfo;

    @Override // io.reactivex.SingleOnSubscribe
    public final void subscribe(SingleEmitter<Boolean> emitter) {
        // A Ref, because the local editor action must set the flag that subscribe later reads.
        Ref.BooleanRef success = new Ref.BooleanRef();
        success.element = false;
        final Ref.BooleanRef success1 =success;
        //编辑器--具体传入清除登录信息的动作
        final class LogoutEditorAction extends Lambda<Unit> implements Function1<PrefsStore.PrefsEditor, Unit> {

            LogoutEditorAction() {
                super(1);
            }

            @Override
            public Unit invoke(PrefsStore.PrefsEditor it) {
                LoginInfo info = owner.loadLoginInfo();
                if (info != null) {
                    // Compared with equals against the info passed in; a mismatch is logged, but
                    // the entry is still removed.
                    if (!Intrinsics.areEqual(info, loginInfo)) {
                        CommonUtils.logWarning( "Login", "Current user and saved user are different");
                    }
                    String key = "login";
                    it.editor.remove(key);
                }
                // Set even when nothing was stored, so a missing entry still counts as a
                // successful logout.
                success1.element = true;
                return Unit.INSTANCE;
            }
        }

        owner.preferences.edit(new LogoutEditorAction());
        // Read right after edit returns, so it is true only if edit has run the action by then. If
        // it is false, LogoutResultMapper tells no listeners.
        emitter.onSuccess(success.element);
    }



    public LogoutSubscriber(LoginSession lLoginSession, LoginInfo loginInfo) {
        this.owner = lLoginSession;
        this.loginInfo = loginInfo;
    }
}
