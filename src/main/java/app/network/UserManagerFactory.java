/*
 * Supplies the shared LoginSession as a Kotlin no-argument function, so AuthHeaderCustomizer
 * fetches it lazily on its first request.
 */
package app.network;

import login.session.LoginSession;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserManagerFactory extends Lambda<LoginSession> implements Function0<LoginSession> {
   public static final UserManagerFactory INSTANCE = new UserManagerFactory();

   public UserManagerFactory() {
      super(0);
   }

   @Override
   public LoginSession invoke() {
      return LoginSession.getInstance();
   }
}
