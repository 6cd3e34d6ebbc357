package common.view.toast.util;

import android.content.Context;

import shared.common.helper.outline.Outlines;

/** The toast helper under the name some screens import: shows a string resource as a toast. */
public final class ViewAccessor {
	private ViewAccessor() {}

	public static void showToast(Context context, int resId, Context appContext, int duration) {
		Outlines.showToast(context, resId, appContext, duration);
	}
}
