/*
 * Wraps a list of attachments, possibly null, in a Box. AttachmentsActivity hands INSTANCE to
 * CommonUtils.mapResult and reads the list back through the Box's value field.
 */
package net.privilia.zhpg.ui.activity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import app.common.Box;

import net.privilia.zhpg.entity.typg.Attachment;

public final class AttachmentListWrapper extends Lambda<Box<List<? extends Attachment>>>
        implements Function1<List<? extends Attachment>, Box<List<? extends Attachment>>> {
    public static final AttachmentListWrapper INSTANCE = new AttachmentListWrapper();

    public AttachmentListWrapper() {
        super(1);
    }

    @Override
    public Box<List<? extends Attachment>> invoke(List<? extends Attachment> list) {
        return new Box<>(list);
    }
}
