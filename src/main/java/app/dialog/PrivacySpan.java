/*
 * A tappable span, drawn in the colour set by ColoredLinkSpan, that opens PrivacyActivity from the
 * tapped view's context; UserProtocolDialog places it over the privacy text.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import app.dialog.UserProtocolDialog.ColoredLinkSpan;

import net.privilia.zhpg.ui.activity.PrivacyActivity;

public final class PrivacySpan extends ColoredLinkSpan {
    public final UserProtocolDialog dialog;

    @Override
    public void onClick(View widget) {
        Context context = widget.getContext();
        PrivacyActivity.start(context);
    }

    public PrivacySpan(int linkColor, UserProtocolDialog dialog, int color) {
        // ColoredLinkSpan is an inner class of UserProtocolDialog, so its constructor needs the
        // dialog as the enclosing instance.
        dialog.super(linkColor);
        this.dialog = dialog;
    }
}
