package app.order.review;

import net.privilia.zhpg.ui.activity.AttachmentsActivity;

/**
 * The attachments screen whose items a click opens.
 */
public final class AttachmentsRef {
    public final AttachmentsActivity this$0;

    public AttachmentsRef(AttachmentsActivity activity) {
        this.this$0 = activity;
    }
}
