/*
 * Click listener that finishes TbsActivity when the view is tapped.
 */
package app.order.review;

import android.view.View;

import net.privilia.zhpg.ui.activity.TbsActivity;

public final class TbsCloseListener implements View.OnClickListener {
	public final TbsActivity activity;

	public TbsCloseListener(TbsActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		this.activity.finish();
	}
}
