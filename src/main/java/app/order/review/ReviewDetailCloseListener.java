/*
 * Click listener that finishes ReviewDetailActivity when the view is tapped.
 */
package app.order.review;

import android.view.View;

import net.privilia.zhpg.ui.activity.ReviewDetailActivity;

public final class ReviewDetailCloseListener implements View.OnClickListener {
	public final ReviewDetailActivity activity;

	public ReviewDetailCloseListener(ReviewDetailActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		this.activity.finish();
	}
}
