/*
 * Shows a single notice dialog, tagged F_TAG_DIALOG, whose message comes from the launching
 * intent; pressing OK finishes the activity. On creation, a dialog restored under the tag is
 * reused. A new intent either updates the message of the dialog already shown or, if there is
 * none, shows a new one. The dialog always reads its text through resolveMessage.
 */
package net.privilia.zhpg.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.dialog.MessageDialog;

import net.privilia.zhpg.df.R;

public final class NoticeBox extends AppCompatActivity {

    public static final NoticeBox.Companion Companion = new NoticeBox.Companion((DefaultConstructorMarker) null);

    /**
     * Uses the KEY_MSG extra when it is non-empty; otherwise KEY_REASON picks the text. Reason 1
     * gives the login-expired notice, and any other value, including a missing extra read as 0,
     * gives an empty message.
     */
    public final String resolveMessage(Intent intent) {
        String msg = intent.getStringExtra("KEY_MSG");
        String result = msg;
        if (msg == null || result.length() == 0) {
            int reason = intent.getIntExtra("KEY_REASON", 0);
            switch (reason) {
                case 1:
                    result = this.getString(R.string.notice_login_status_out_date);
                    break;
                default:
                    result = "";
            }
        }

        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuse a restored dialog; any other fragment under the tag is removed and replaced.
        Fragment fragment = this.getSupportFragmentManager().findFragmentByTag("F_TAG_DIALOG");
        if (fragment != null) {
            if (fragment instanceof MessageDialog) {
                ((MessageDialog) fragment).setPositiveButton(this, R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface it, int index) {
                        NoticeBox.this.finish();
                    }
                });
                return;
            }

            FragmentManager manager = this.getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
        }

        this.showNoticeDialog();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes a later showNoticeDialog read the new extras through
        // getIntent.
        this.setIntent(intent);
        Fragment fragment = this.getSupportFragmentManager().findFragmentByTag("F_TAG_DIALOG");
        if (fragment != null) {
            if (fragment instanceof MessageDialog) {
                ((MessageDialog) fragment).setMessage(this.resolveMessage(intent));
                return;
            }

            FragmentManager manager = this.getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
        }

        this.showNoticeDialog();
    }

    public final void showNoticeDialog() {
        MessageDialog dialog = new MessageDialog();
        dialog.setTitle(this, R.string.dialog_title_notice);
        dialog.setPositiveButton(this, R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface it, int index) {
                NoticeBox.this.finish();
            }
        });
        // The message is taken from the current intent, which onNewIntent updates before calling
        // here.
        Intent intent = this.getIntent();
        dialog.setMessage(this.resolveMessage(intent));
        dialog.enableAutoDismiss();
        dialog.show(this.getSupportFragmentManager(), "F_TAG_DIALOG");
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
        }
    }
}
