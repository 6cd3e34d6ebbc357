package app.security;

import android.util.Base64;

import j0.p.b.f;
import j0.p.b.o;

import app.common.CategoryHolder;
import app.common.PrefsStore;

public final class SecureStore {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private static final String DEFAULT = "";

        public Companion(f marker) {
        }
    }

    public final SecureCipher credentials;

    public SecureStore() {
        final PrefsStore prefs = (PrefsStore) CategoryHolder.secureCategory.getValue();

        final o<String> savedPassword = new o<String>();
        final String password = prefs.getString("password", Companion.DEFAULT);
        savedPassword.b = password == null ? Companion.DEFAULT : password;
        final o<String> savedSalt = new o<String>();
        final String salt = prefs.getString("salt", Companion.DEFAULT);
        savedSalt.b = salt != null ? salt : Companion.DEFAULT;

        final SecureCipher manager;
        if (savedPassword.b.length() == 0 || savedSalt.b.length() == 0) {
            // 尚未保存凭据时生成新的并写入
            manager = new SecureCipher();
            savedPassword.b = manager.password;
            savedSalt.b = Base64.encodeToString(manager.salt, Base64.DEFAULT);
            prefs.edit(new PrefsWriter(savedPassword, savedSalt, prefs));
        } else {
            manager = new SecureCipher(savedPassword.b, savedSalt.b);
        }
        this.credentials = manager;
    }

}
