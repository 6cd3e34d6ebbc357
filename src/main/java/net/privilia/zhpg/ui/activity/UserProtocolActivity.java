/*
 * Opens the shared web viewer on the user protocol page: start launches it without extras, and the
 * overrides supply the title string and the page path.
 */
package net.privilia.zhpg.ui.activity;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import app.order.review.WebViewerActivity;

import net.privilia.zhpg.df.R;

/**
 * 显示用户协议页面
 *
 */
public final class UserProtocolActivity extends WebViewerActivity {

	public static final void start(Context ctx) {
		Intrinsics.checkNotNullParameter(ctx, "context");
		Intent intent = new Intent(ctx, UserProtocolActivity.class);
		ctx.startActivity(intent);
	}

	@Override
	public String getTitleText() {
		String title = this.getString(R.string.title_user_protocol);
		// checkNotNullExpressionValue throws if getString returned null.
		Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.title_user_protocol)");
		return title;
	}

	@Override
	public String getViewerPath() {
		return this.pageUrl;
	}

	/**
	 * A relative path, returned by getViewerPath.
	 */
	public final String pageUrl = "html/user_protocol.html";
}
