/*
 * Checks response bodies for an API result code of "1003" or "1004". When one arrives, it logs the
 * user out on the main thread, but only if the app is in the foreground. ClientFactory's mode-1
 * interceptor passes a copy of each body to `onBody`, which parses it as a Result and posts
 * message 1. The main-looper handler runs the logout and hands its outcome to
 * LogoutNoticeCallback.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import login.session.ForegroundTracker;
import login.session.LoginSession;
import com.google.gson.Gson;
import com.google.gson.internal.Primitives;
import io.reactivex.disposables.Disposable;
import java.io.Reader;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import net.privilia.zhpg.App;
import net.privilia.zhpg.entity.Result;
import okhttp3.Headers;
import okhttp3.ResponseBody;

public final class LogoutOnAuthErrorListener implements ClientFactory.ResponseListener {
   public final Lazy userManager$delegate = LazyKt.lazy(UserManagerProvider.INSTANCE);
   /**
    * Bound to the main looper, so the logout and any screen it opens run on the main thread
    * instead of the network thread that called `onBody`.
    */
   public final Handler handler = new Handler(Looper.getMainLooper()) {
      @Override
      public void handleMessage(Message msg) {
         Intrinsics.checkNotNullParameter(msg, "msg");
         if (msg.what == 1) {
            if (ForegroundTracker.getInstance().isInForeground()) {
               // Logout errors are swallowed by the empty handler, and the returned disposable is
               // not kept.
               Disposable disposable = ((LoginSession) userManager$delegate.getValue()).logout().subscribe(LogoutNoticeCallback.INSTANCE, throwable -> { });
               Intrinsics.checkNotNullExpressionValue(disposable, "mUserManager.logout()\n  \u2026                        }");
               Intrinsics.checkNotNullParameter(disposable, "$this$ignore");
            }
         }
      }
   };

   @Override
   public boolean skipBody(Headers headers) {
      Intrinsics.checkNotNullParameter(headers, "headers");
      // Never opts out, so every body with a known length is copied and parsed.
      return false;
   }

   @Override
   public void onBody(ResponseBody body) {
      Intrinsics.checkNotNullParameter(body, "body");
      Gson gson = App.getGson();
      Reader reader = body.charStream();
      Class<Result> resultClass = Result.class;
      Object parsed = gson.fromJson(reader, Result.class);
      Class wrappedClass = Primitives.wrap(Result.class);
      // For a non-primitive class, `wrap` returns that class itself, so this is a plain cast to
      // Result. An empty body parses to null and is ignored.
      Result result = (Result) (wrappedClass != null ? wrappedClass : resultClass).cast(parsed);
      if (result != null) {
         String code = result.getCode();
         // The `hasMessages` check collapses bursts: several matching responses that arrive before
         // the handler runs post only one logout.
         if ((Intrinsics.areEqual("1003", code) || Intrinsics.areEqual("1004", code)) && !this.handler.hasMessages(1)) {
            this.handler.sendEmptyMessage(1);
         }
      }
   }
}
