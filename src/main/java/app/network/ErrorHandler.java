/*
 * Turns errors into short toast messages. `handleNetworkError` picks a message for connectivity,
 * timeout, socket and API-result errors, and returns whether it handled the error. `showError`
 * calls it first. When it returns false, `showError` prints the stack trace and shows the caller's
 * fallback message.
 */
package app.network;

import android.text.TextUtils;
import android.widget.Toast;
import app.common.CommonUtils;
import app.util.error.ApiResultException;
import login.session.AppVisibilityMonitor;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import kotlin.jvm.internal.Intrinsics;
import net.privilia.zhpg.App;
import net.privilia.zhpg.df.R;

public final class ErrorHandler {
   public static final void showError(Throwable e, String msgWhenUncaught) {
      Intrinsics.checkNotNullParameter(e, "e");
      Intrinsics.checkNotNullParameter(msgWhenUncaught, "msgWhenUncaught");
      if (!handleNetworkError(e)) {
         e.printStackTrace();
         // An empty fallback message means unhandled errors are only printed, never shown.
         if (!TextUtils.isEmpty(msgWhenUncaught)) {
            Intrinsics.checkNotNullParameter(msgWhenUncaught, "sequence");
            App appCompanion = App.Companion;
            App app = App.emptyApp;
            Intrinsics.checkNotNull(app);
            Toast.makeText(app, msgWhenUncaught, Toast.LENGTH_SHORT).show();
         }
      }
   }

   public static final boolean handleNetworkError(Throwable e) {
      Intrinsics.checkNotNullParameter(e, "e");
      int messageRes;
      // This check comes first, so while the monitor reports state 2 every error gets the
      // disconnected message, whatever its type.
      if (AppVisibilityMonitor.getInstance().currentState == 2) {
         messageRes = R.string.network_error_disconnected;
      } else if (e instanceof SocketTimeoutException) {
         messageRes = R.string.network_error_connection_timeout;
      } else {
         if (!(e instanceof SocketException)) {
            // An API error is logged and counts as handled even when it has no message to show.
            if (e instanceof ApiResultException) {
               CommonUtils.logError("NetworkException", String.valueOf(e.getMessage()));
               String message = ((ApiResultException) e).message;
               if (!TextUtils.isEmpty(message)) {
                  Intrinsics.checkNotNullParameter(message, "sequence");
                  App appCompanion = App.Companion;
                  App app = App.emptyApp;
                  Intrinsics.checkNotNull(app);
                  Toast.makeText(app, message, Toast.LENGTH_SHORT).show();
               }
               return true;
            }
            // Any other error returns false, leaving reporting to the caller.
            return false;
         }
         messageRes = R.string.network_error_disconnect_with_server;
      }
      App appCompanion = App.Companion;
      App app = App.emptyApp;
      Toast.makeText(app, app.getString(messageRes), Toast.LENGTH_SHORT).show();
      return true;
   }
}
