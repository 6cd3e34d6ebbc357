/*
 * Dialog button listener that reaches ReviewApplicationActivity through the listener's outer
 * reference, sets RESULT_OK, and then finishes it, so the caller receives that result.
 */
package app.order.review;

import android.app.Activity;
import android.content.DialogInterface;

import net.privilia.zhpg.ui.activity.ReviewApplicationActivity;

public final class ReviewApplicationExitListener implements DialogInterface.OnClickListener {
	public final ReviewApplicationActivity.ExitDialogListener listener;

	public ReviewApplicationExitListener(ReviewApplicationActivity.ExitDialogListener listener) {
		this.listener = listener;
	}

	public final void onClick(DialogInterface dialogInterface, int i) {
		listener.outer.activity.setResult(Activity.RESULT_OK);
		listener.outer.activity.finish();
	}
}
