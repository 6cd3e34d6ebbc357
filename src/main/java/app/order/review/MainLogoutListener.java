/*
 * Dialog button listener for UserProtocolDialog. It requests storage permission, stores the
 * agreement flag through AgreementAction, and then dismisses the dialog.
 */
package app.order.review;

import android.content.DialogInterface;

import app.common.CategoryHolder;
import app.dialog.UserProtocolDialog;
import net.privilia.zhpg.ui.activity.MainActivity;

public final class MainLogoutListener implements DialogInterface.OnClickListener {
	public final UserProtocolDialog dialog;
	public final MainActivity activity;

	public MainLogoutListener(UserProtocolDialog dialog, MainActivity activity) {
		this.dialog = dialog;
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialogInterface, int i) {
		activity.requestStoragePermission();
		CategoryHolder.getMisc().edit(AgreementAction.INSTANCE);
		this.dialog.dismiss();
	}
}
