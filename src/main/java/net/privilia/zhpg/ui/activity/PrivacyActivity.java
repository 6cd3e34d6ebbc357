/*
 * Shows the privacy terms in the inherited web viewer. The title comes from title_privacy_strategy
 * and the page path is the relative "html/privacy.html".
 */
package net.privilia.zhpg.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import app.order.review.WebViewerActivity;

import net.privilia.zhpg.df.R;

/**
 * 显示条款文本页面
 *
 */
public final class PrivacyActivity extends WebViewerActivity {
	@Override
	public View findCachedView(int id) {
		if (this.viewCache8 == null) {
			this.viewCache8 = new HashMap();
		}

		View view = (View) this.viewCache8.get(id);
		if (view == null) {
			view = this.findViewById(id);
			this.viewCache8.put(id, view);
		}

		return view;
	}

	/**
	 * Starts the activity from whatever context is passed, with no extras.
	 */
	public static final void start(Context ctx) {
		Intrinsics.checkNotNullParameter(ctx, "context");
		Intent intent = new Intent(ctx, PrivacyActivity.class);
		ctx.startActivity(intent);
	}

	@Override
	public String getTitleText() {
		String title = this.getString(R.string.title_privacy_strategy);
		Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.title_privacy_strategy)");
		return title;
	}

	@Override
	public String getViewerPath() {
		return this.pageUrl;
	}

	public HashMap viewCache8;
	/**
	 * Returned by getViewerPath as the page to load.
	 */
	public final String pageUrl = "html/privacy.html";
}
