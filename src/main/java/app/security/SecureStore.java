/*
 * Loads the stored password and salt from the secure preference category and builds a SecureCipher
 * from them. When either one is empty it creates a fresh cipher instead, stores its password and
 * Base64-encoded salt, and keeps that cipher.
 */
package app.security;

import android.util.Base64;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref;

import app.common.CategoryHolder;
import app.common.PrefsStore;

public final class SecureStore {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private static final String DEFAULT = "";

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public final SecureCipher credentials;

    public SecureStore() {
        final PrefsStore prefs = (PrefsStore) CategoryHolder.secureCategory.getValue();

        final Ref.ObjectRef<String> savedPassword = new Ref.ObjectRef<String>();
        final String password = prefs.getString("password", Companion.DEFAULT);
        // A null from prefs becomes the empty default, so the length check below sees an empty
        // string rather than null.
        savedPassword.element = password == null ? Companion.DEFAULT : password;
        final Ref.ObjectRef<String> savedSalt = new Ref.ObjectRef<String>();
        final String salt = prefs.getString("salt", Companion.DEFAULT);
        savedSalt.element = salt != null ? salt : Companion.DEFAULT;

        final SecureCipher manager;
        if (savedPassword.element.length() == 0 || savedSalt.element.length() == 0) {
            // 尚未保存凭据时生成新的并写入
            manager = new SecureCipher();
            savedPassword.element = manager.password;
            // The salt is kept as Base64 text, the same form the two-string SecureCipher
            // constructor later receives on the next load.
            savedSalt.element = Base64.encodeToString(manager.salt, Base64.DEFAULT);
            prefs.edit(new PrefsWriter(savedPassword, savedSalt, prefs));
        } else {
            manager = new SecureCipher(savedPassword.element, savedSalt.element);
        }
        this.credentials = manager;
    }

}
