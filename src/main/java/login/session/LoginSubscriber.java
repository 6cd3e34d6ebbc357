/*
 * Runs the storage side of a login on the subscribing thread. It encrypts the password with the
 * credentials cipher from the session's SecureStore and writes the Base64 result into the User
 * inside loginInfo. It then saves the whole LoginInfo as JSON under the "login" preference and
 * emits true. LoginMapper subscribes it on the io scheduler.
 */
package login.session;

import android.util.Base64;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

import javax.crypto.Cipher;

import app.common.CommonUtils;
import app.common.PrefsStore;
import app.security.SecureCipher;
import app.security.SecureStore;

import net.privilia.zhpg.App;
import net.privilia.zhpg.entity.LoginInfo;
import net.privilia.zhpg.entity.User;

public final class LoginSubscriber<T> implements SingleOnSubscribe<Boolean> {
    public final LoginSession owner;
    public final LoginInfo loginInfo;
    public final String password;

    @Override // io.reactivex.SingleOnSubscribe
    public final void subscribe(SingleEmitter<Boolean> emitter) {
        final LoginInfo loginInfo = this.loginInfo;
        User user = loginInfo.getUser();
        SecureStore secureStore = owner.cipherHelper.getValue();
        String text = this.password;
        SecureCipher secureCipher = secureStore.credentials;
        // An empty password skips encryption and is stored as empty.
        if (text.length() != 0) {
            try {
                // 1 = Cipher.ENCRYPT_MODE
                Cipher cipher = secureCipher.createCipher(1);
                byte[] bytes = text.getBytes(Charsets.UTF_8);
                // Stored as Base64 text so that the cipher bytes fit inside a JSON string.
                text = Base64.encodeToString(cipher.doFinal(bytes), 0);
            } catch (Exception e) {
                e.printStackTrace();
                // On any encryption failure, the stack trace is printed and the password becomes
                // null; the error is logged below.
                text = null;
            }
        }
        if (text == null) {
            CommonUtils.logError("Login", "Fail to encrypt password");
        }
        // Mutates the User held by loginInfo. Both the JSON saved next and the object later set on
        // the session therefore carry the encrypted value, not the plain one.
        user.setPassword(text);
        //编辑器--具体传入设置登录信息的动作
        final class LoginEditorAction extends Lambda<Unit> implements Function1<PrefsStore.PrefsEditor, Unit> {
            private final User user;

            LoginEditorAction(User user) {
                super(1);
                this.user = user;
            }

            @Override
            public Unit invoke(PrefsStore.PrefsEditor editor) {
                CommonUtils.logDebug("Login", "LoginInfo[" + this.user.getRealName() + "] login");
                App emptyApp = App.emptyApp;
                // Serializes the captured loginInfo, including the password just set.
                editor.putString("login", App.getGson().toJson(loginInfo));
                return Unit.INSTANCE;
            }
        }
        owner.preferences.edit(new LoginEditorAction(user));
        // Emits true once edit returns, whatever the encryption outcome.
        emitter.onSuccess(Boolean.TRUE);
    }

    public LoginSubscriber(LoginSession lLoginSession, LoginInfo loginInfo, String str) {

        this.owner = lLoginSession;
        this.loginInfo = loginInfo;
        this.password = str;
    }
}
