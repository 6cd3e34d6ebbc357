/*
 * A tappable span, drawn in the colour set by ColoredLinkSpan, that opens UserProtocolActivity
 * from the tapped view's context; UserProtocolDialog places it over the protocol text.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import app.dialog.UserProtocolDialog.ColoredLinkSpan;

import net.privilia.zhpg.ui.activity.UserProtocolActivity;

public final class UserProtocolSpan extends ColoredLinkSpan {
    public final UserProtocolDialog dialog;

    @Override
    public void onClick(View widget) {
        Context context = widget.getContext();
        UserProtocolActivity.start(context);
    }

    public UserProtocolSpan(int linkColor, UserProtocolDialog dialog, int color) {
        // ColoredLinkSpan is an inner class of UserProtocolDialog, so the dialog must be given as
        // the enclosing instance.
        dialog.super(linkColor);
        this.dialog = dialog;
    }
}
