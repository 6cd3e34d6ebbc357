package app.order.review;

import android.view.ViewGroup;

import app.model.ClientParam;
import app.leader.search.holder.BaseHolder;
import app.leader.search.holder.ReviewableOrderHolder;

/**
 * Creates a ReviewableOrderHolder for each row. All holders share one item listener, and that
 * listener opens the records screen.
 */
public final class ReviewListFactory extends j0.p.b.j implements j0.p.a.l<ViewGroup, BaseHolder<? extends ClientParam>> {
    public ReviewListFactory(ReviewableOrderItemListener reviewableOrderItemListener) {
        super(1);
        this.listener = reviewableOrderItemListener;
    }

    public final ReviewableOrderItemListener listener;

    @Override
    public BaseHolder<? extends ClientParam> b(ViewGroup viewGroup) {
        j0.p.b.i.e(viewGroup, "it");
        return new ReviewableOrderHolder(viewGroup, this.listener);
    }
}
