/*
 * Closes the attachments screen when the bound view is clicked, by finishing the activity it was
 * built with.
 */
package app.order.review;

import android.view.View;

import net.privilia.zhpg.ui.activity.AttachmentsActivity;

public final class AttachmentsBackListener implements View.OnClickListener {
    public final AttachmentsActivity activity;

    @Override
    public final void onClick(View it) {
        this.activity.finish();
    }

    public AttachmentsBackListener(AttachmentsActivity activity) {
        this.activity = activity;
    }
}
