/*
 * A Function0 singleton that the lazy in LoginSession calls to construct the shared session.
 */
package login.session;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginSessionFactory extends Lambda<LoginSession> implements Function0<LoginSession> {
    public static final LoginSessionFactory INSTANCE = new LoginSessionFactory();

    @Override // kotlin.jvm.functions.Function0
    public LoginSession invoke() {
        return new LoginSession();
    }

    public LoginSessionFactory() {
        // Arity 0, matching Function0.
        super(0);
    }
}
