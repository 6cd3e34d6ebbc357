/*
 * Receives the Boolean outcome of a logout. When it is true, it starts the NoticeBox screen from
 * the application context with `KEY_REASON` set to 1. LogoutOnAuthErrorListener subscribes it to
 * the logout stream.
 */
package app.network;

import android.content.Context;
import android.content.Intent;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import net.privilia.zhpg.App;
import net.privilia.zhpg.ui.activity.NoticeBox;

public final class LogoutNoticeCallback<T> implements Consumer {
   public static final LogoutNoticeCallback INSTANCE = new LogoutNoticeCallback<>();

   @Override
   public void accept(Object o) {
      // Anything other than a Boolean fails this cast, and a null fails the check below.
      Boolean loggedOut = (Boolean) o;
      Intrinsics.checkNotNullExpressionValue(loggedOut, "r");
      if (loggedOut) {
         Context context = App.emptyApp;
         Intrinsics.checkNotNull(context);
         Intent intent = new Intent(context, NoticeBox.class);
         intent.setFlags(268435456);
         intent.putExtra("KEY_REASON", 1);
         context.startActivity(intent);
      }
   }
}
