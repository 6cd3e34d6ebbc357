/*
 * Dialog button listener that finishes MainActivity, whichever button index it receives.
 */
package app.order.review;

import android.content.DialogInterface;

import net.privilia.zhpg.ui.activity.MainActivity;

public final class MainExitListener implements DialogInterface.OnClickListener {
	public final MainActivity activity;

	public MainExitListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialogInterface, int i) {
		activity.finish();
	}
}
