/*
 * A one-argument function that builds a ReviewRecordHolder under the given parent ViewGroup. Every
 * holder it creates is wired to the same stored click listener.
 */
package app.order.review;

import android.view.ViewGroup;

import app.leader.search.holder.BaseHolder;
import app.leader.search.holder.ReviewRecordHolder;
import app.model.ClientParam;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OrderViewHolderCreator extends Lambda<BaseHolder<? extends ClientParam>> implements Function1<ViewGroup, BaseHolder<? extends ClientParam>> {
    public OrderViewHolderCreator(ReviewItemClickListener factory) {
        super(1);
        this.factory = factory;
    }

    @Override
    public BaseHolder<? extends ClientParam> invoke(ViewGroup parent) {
        // A null parent throws here, so no holder is built for it.
        Intrinsics.checkNotNullParameter(parent, "it");
        return new ReviewRecordHolder(parent, this.factory);
    }

    public final ReviewItemClickListener factory;
}
