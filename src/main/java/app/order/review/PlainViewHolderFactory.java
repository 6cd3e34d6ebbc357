/*
 * Creates an AttachmentTypeHolder for a parent view group and is shared as one instance for every
 * call; unlike AttachmentViewHolderFactory, it passes no click listener to the holder.
 */
package app.order.review;

import android.view.ViewGroup;

import app.model.ClientParam;
import app.leader.search.holder.AttachmentTypeHolder;
import app.leader.search.holder.BaseHolder;

public final class PlainViewHolderFactory extends kotlin.jvm.internal.Lambda<BaseHolder<? extends ClientParam>> implements kotlin.jvm.functions.Function1<ViewGroup, BaseHolder<? extends ClientParam>> {
    public static final PlainViewHolderFactory INSTANCE = new PlainViewHolderFactory();

    @Override
    public BaseHolder<? extends ClientParam> invoke(ViewGroup it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        return new AttachmentTypeHolder(it);
    }

    public PlainViewHolderFactory() {
        super(1);
    }
}
