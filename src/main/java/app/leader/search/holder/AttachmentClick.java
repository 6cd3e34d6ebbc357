/*
 * Handles a tap on one attachment row. AttachmentHolder creates it during bind with the holder,
 * the row position and the attachment. On a tap it forwards that position and attachment to the
 * holder's selection listener.
 */
package app.leader.search.holder;

import android.view.View;

import net.privilia.zhpg.entity.typg.Attachment;

public final class AttachmentClick implements View.OnClickListener {
    public final AttachmentHolder holder;
    public final int position;
    public final Attachment attachment;

    public AttachmentClick(AttachmentHolder attachmentHolder, int i, Attachment attachment) {
        this.holder = attachmentHolder;
        this.position = i;
        this.attachment = attachment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The position is the one captured at bind time, not re-read from the adapter when the tap
        // happens.
        this.holder.listener.onItemSelected(this.position, this.attachment);
    }
}
