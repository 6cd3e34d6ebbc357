/*
 * Builds an AttachmentHolder for each parent view group and gives every holder the same
 * AttachmentClickListener, so taps on any row reach one handler.
 */
package app.order.review;

import android.view.ViewGroup;

import app.model.ClientParam;
import app.leader.search.holder.AttachmentHolder;
import app.leader.search.holder.BaseHolder;

public final class AttachmentViewHolderFactory extends kotlin.jvm.internal.Lambda<BaseHolder<? extends ClientParam>> implements kotlin.jvm.functions.Function1<ViewGroup, BaseHolder<? extends ClientParam>> {
    /**
     * Shared by all holders this factory creates.
     */
    public final AttachmentClickListener clickListener;

    @Override
    public BaseHolder<? extends ClientParam> invoke(ViewGroup it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        return new AttachmentHolder(it, this.clickListener);
    }

    public AttachmentViewHolderFactory(AttachmentClickListener clickListener) {
        super(1);
        this.clickListener = clickListener;
    }
}
