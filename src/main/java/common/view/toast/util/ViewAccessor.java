package common.view.toast.util;

import android.content.Context;

import shared.common.helper.outline.Outlines;

/** The toast helper of Outlines, under the name some callers import. */
public final class ViewAccessor {
    private ViewAccessor() {
    }

    public static void showToast(Context context, int resId, Context appContext, int duration) {
        Outlines.showToast(context, resId, appContext, duration);
    }
}
