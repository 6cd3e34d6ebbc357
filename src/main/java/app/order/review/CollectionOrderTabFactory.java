/*
 * Kotlin no-argument function that builds a new OrderDetailTab around an OrderDetailHolder for the
 * stored collection order on each invoke.
 */
package app.order.review;

import net.privilia.zhpg.entity.typg.CollectionOrder;

public final class CollectionOrderTabFactory extends kotlin.jvm.internal.Lambda<OrderDetailTab> implements kotlin.jvm.functions.Function0<OrderDetailTab> {
    public CollectionOrderTabFactory(CollectionOrder collectionOrder) {
        super(0);
        this.order = collectionOrder;
    }

    public final CollectionOrder order;

    @Override
    public OrderDetailTab invoke() {
        return new OrderDetailTab(new OrderDetailHolder(order));
    }
}
