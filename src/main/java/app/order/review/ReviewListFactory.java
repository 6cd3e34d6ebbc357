/*
 * Kotlin one-argument function that builds a new ReviewableOrderHolder for each parent ViewGroup.
 * Every holder it builds reports selections to the same ReviewableOrderItemListener stored here.
 */
package app.order.review;

import android.view.ViewGroup;

import app.model.ClientParam;
import app.leader.search.holder.BaseHolder;
import app.leader.search.holder.ReviewableOrderHolder;

public final class ReviewListFactory extends kotlin.jvm.internal.Lambda<BaseHolder<? extends ClientParam>> implements kotlin.jvm.functions.Function1<ViewGroup, BaseHolder<? extends ClientParam>> {
    public ReviewListFactory(ReviewableOrderItemListener reviewableOrderItemListener) {
        super(1);
        this.listener = reviewableOrderItemListener;
    }

    public final ReviewableOrderItemListener listener;

    @Override
    public BaseHolder<? extends ClientParam> invoke(ViewGroup viewGroup) {
        // Throws if the parent is null, before any holder is built.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "it");
        return new ReviewableOrderHolder(viewGroup, this.listener);
    }
}
