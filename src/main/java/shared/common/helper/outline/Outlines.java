package shared.common.helper.outline;

import android.content.Context;
import android.widget.Toast;

/** Small helpers shared by many screens: a toast of a string resource, and string building. */
public final class Outlines {
    private Outlines() {}

    /** Shows the string resource {@code resId} as a toast of the given duration. */
    public static void showToast(Context context, int resId, Context appContext, int duration) {
        Toast.makeText(appContext != null ? appContext : context, resId, duration).show();
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder().append(start);
    }

    public static String appendAndBuild(StringBuilder builder, String value, String end) {
        return builder.append(value).append(end).toString();
    }
}
