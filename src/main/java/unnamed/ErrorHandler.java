/*
 * Three shared RxJava consumers for error callbacks, told apart by type. Types 0 and 1 take the
 * Throwable and do nothing with it, while type 2 shows a short toast with a fixed failure message.
 * The instances are built once in the static block, so callers pass these constants instead of
 * creating new handlers.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import net.privilia.zhpg.App;
import net.privilia.zhpg.df.R;

public final class ErrorHandler<T> implements io.reactivex.functions.Consumer {

    public final int type;
    public static final ErrorHandler IGNORING_HANDLER_ALT;
    public static final ErrorHandler IGNORING_HANDLER;
    public static final ErrorHandler TOAST_HANDLER;

    @Override
    public final void accept(Object value) {

        {

            if (type != 0) {

                {

                    // Any type outside 0 to 2 ends in a NullPointerException from throw null.
                    if (type != 1) {

                        if (type != 2) {
                            throw null;
                        } else {
                            Throwable error = (Throwable) value;

                            // Only this handler tells the user about the failure
                            Context context = App.instance;
                            // App.instance must already be set when an error arrives, or this
                            // check fails before any toast is shown.
                            Intrinsics.checkNotNull(context);
                            // The application instance
                            // serves as the context, not a screen.
                            Toast.makeText(context, context.getString(R.string.download_protocol_fail), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else {
                        Throwable error = (Throwable) value;

                        return;
                    }
                }
            } else {
                Throwable error = (Throwable) value;

            }
        }
    }

    public ErrorHandler(int i) {
        this.type = i;
    }

    static {

        IGNORING_HANDLER = new ErrorHandler(0);
        IGNORING_HANDLER_ALT = new ErrorHandler(1);
        TOAST_HANDLER = new ErrorHandler(2);
    }
}
