/*
 * Click handler for the logout entry of MeFragment. A click counts only when the fragment's
 * throttle interval has elapsed. It then marks the throttle and shows a notice dialog asking the
 * user to confirm the logout, with Cancel and OK labels. OK calls the user manager's logout and
 * subscribes LogoutResultConsumer and LogoutErrorConsumer to handle the outcome. Nothing is shown
 * while the fragment has no FragmentManager.
 */
package app.ui.pages;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import app.dialog.MessageDialog;
import callbacks.LogoutErrorConsumer;
import callbacks.LogoutResultConsumer;

import net.privilia.zhpg.df.R;
import androidx.fragment.app.FragmentManager;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.disposables.Disposable;

public final class LogoutClickListener implements View.OnClickListener {
    public final Context context;
    public final MeFragment owner;

    public LogoutClickListener(MeFragment meFragment, Context context) {
        this.owner = meFragment;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // Taps within the throttle interval are dropped. Marking right after the check starts a
        // new interval, so a double tap opens only one dialog.
        if (this.owner.clickThrottle.isIntervalElapsed()) {
            this.owner.clickThrottle.mark();
            FragmentManager fragmentManager = this.owner.getFragmentManager();
            // A fragment without a FragmentManager shows nothing, yet the click has already been
            // counted by the throttle.
            if (fragmentManager != null) {
                MessageDialog messageDialog = new MessageDialog();
                messageDialog.setTitle(this.context, R.string.dialog_title_notice);
                Context dialogContext = this.context;
                Intrinsics.checkNotNullParameter(dialogContext, "context");
                // The negative label is written into the dialog's arguments under
                // KEY_BASE_DIALOG_NEGATIVE, using the text read from this listener's context.
                messageDialog.ensureArgs().putString("KEY_BASE_DIALOG_NEGATIVE", dialogContext.getString(R.string.cancel));
                messageDialog.setPositiveButton(this.context, R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        MeFragment fragment = LogoutClickListener.this.owner;
                        MeFragment.Companion companion = MeFragment.Companion;
                        // Success and failure of the logout are handled by the two shared
                        // consumers, not by this listener.
                        Disposable disposable = fragment.getUserManager().logout().subscribe(LogoutResultConsumer.INSTANCE, LogoutErrorConsumer.INSTANCE);
                        Intrinsics.checkNotNullExpressionValue(disposable, "mUserManager.logout()\n  \u2026                       })");
                        Intrinsics.checkNotNullParameter(disposable, "$this$ignore");
                    }
                });
                String string = this.context.getString(R.string.confirm_logout);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.confirm_logout)");
                messageDialog.setMessage(string);
                messageDialog.enableAutoDismiss();
                MeFragment.Companion companion = MeFragment.Companion;
                // TAG_LOGOUT is the tag under which the dialog is added to the FragmentManager.
                messageDialog.show(fragmentManager, "TAG_LOGOUT");
            }
        }
    }
}
