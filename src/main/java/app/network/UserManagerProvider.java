/*
 * Supplies the shared LoginSession as a Kotlin no-argument function, so LogoutOnAuthErrorListener
 * fetches it lazily when its first logout runs.
 */
package app.network;

import login.session.LoginSession;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserManagerProvider extends Lambda<LoginSession> implements Function0<LoginSession> {
   public static final UserManagerProvider INSTANCE = new UserManagerProvider();

   public UserManagerProvider() {
      super(0);
   }

   @Override
   public LoginSession invoke() {
      return LoginSession.getInstance();
   }
}
