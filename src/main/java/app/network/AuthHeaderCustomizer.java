/*
 * Adds a `token` header when a user is logged in, plus the device fingerprint and a fixed version
 * header on every request. ChainInterceptor calls it in mode 0 before the request proceeds.
 */
package app.network;

import android.os.Build;
import app.common.CommonUtils;
import login.session.LoginSession;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import net.privilia.zhpg.entity.LoginInfo;
import okhttp3.Request;

public final class AuthHeaderCustomizer implements ClientFactory.RequestCustomizer {
   /**
    * The session is looked up on the first request rather than when the customizer is built.
    */
   public final Lazy userManager$delegate = LazyKt.lazy(UserManagerFactory.INSTANCE);

   @Override
   public void customize(Request.Builder builder) {
      Intrinsics.checkNotNullParameter(builder, "builder");
      LoginInfo loginInfo = ((LoginSession) this.userManager$delegate.getValue()).loginInfo;
      String token;
      // With no login info, the problem is logged and the token header is left out, but the
      // fingerprint and version headers are still added.
      if (loginInfo == null) {
         CommonUtils.logError("Login", "Not login yet");
         token = null;
      } else {
         Intrinsics.checkNotNullParameter(loginInfo, "it");
         token = loginInfo.getToken();
      }

      if (token != null) {
         builder.addHeader("token", token);
      }

      String fingerprint = Build.FINGERPRINT;
      Intrinsics.checkNotNullExpressionValue(fingerprint, "Build.FINGERPRINT");
      builder.addHeader("fingerprint", fingerprint);
      builder.addHeader("version", "0.3.4");
   }
}
