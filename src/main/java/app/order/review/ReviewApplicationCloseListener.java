/*
 * Click listener that finishes the ReviewApplicationActivity when the view is tapped.
 */
package app.order.review;

import android.view.View;

import net.privilia.zhpg.ui.activity.ReviewApplicationActivity;

public final class ReviewApplicationCloseListener implements View.OnClickListener {
	public final ReviewApplicationActivity activity;

	public ReviewApplicationCloseListener(ReviewApplicationActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.finish();
	}
}
