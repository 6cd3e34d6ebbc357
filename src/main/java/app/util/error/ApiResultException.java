/*
 * Unchecked exception for a failed API result: the thrown text carries both code and message,
 * while the message field keeps only the server message.
 */
package app.util.error;

import android.text.TextUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;


public final class ApiResultException extends RuntimeException {
    public static final Companion Companion = new Companion(null);
    /**
     * This field hides Throwable's message, and getMessage still returns the formatted text.
     */
    public final String message;

    public ApiResultException(String code, String msg) {
        super(formatMessage(code, msg));
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.message = msg;
    }

    /**
     * Code "404" with msg "Not found" gives "Error[404]: Not found"; with an empty or null msg it
     * gives just "Error[404]".
     */
    private static final String formatMessage(String code, String msg) {
        String str;
        if (TextUtils.isEmpty(msg)) {
            str = String.format("Error[%s]", code);
        } else {
            str = String.format("Error[%s]: %s", code, msg);
        }
        Intrinsics.checkNotNullExpressionValue(str, "java.lang.String.format(format, *args)");
        return str;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
