/*
 * A Function0 singleton used by the lazy in LoginSession.cipherHelper to build a SecureStore on
 * first use; each invoke returns a new store.
 */
package login.session;

import app.security.SecureStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SecureStoreFactory extends Lambda<SecureStore> implements Function0<SecureStore> {
    public static final SecureStoreFactory INSTANCE = new SecureStoreFactory();

    @Override // kotlin.jvm.functions.Function0
    public SecureStore invoke() {
        return new SecureStore();
    }

    public SecureStoreFactory() {
        // Arity 0, matching Function0.
        super(0);
    }
}
