/*
 * Sends each line from OkHttp's HttpLoggingInterceptor to Android's info-level log, under the tag
 * given at construction. ClientFactory uses the client name as that tag.
 */
package app.network;

import android.util.Log;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.logging.HttpLoggingInterceptor;

public final class LogcatLogger implements HttpLoggingInterceptor.Logger {
   public final String tag;

   public LogcatLogger(String tag) {
      this.tag = tag;
   }

   @Override
   public void log(String message) {
      Intrinsics.checkNotNullParameter(message, "message");
      Log.i(this.tag, message);
   }
}
