package app.order.review;

import net.privilia.zhpg.entity.typg.CollectionOrder;

/**
 * Supplies an OrderDetailTab bound to the order it was given.
 */
public final class CollectionOrderTabFactory extends j0.p.b.j implements j0.p.a.a<OrderDetailTab> {
    public CollectionOrderTabFactory(CollectionOrder collectionOrder) {
        super(0);
        this.order = collectionOrder;
    }

    public final CollectionOrder order;

    @Override
    public OrderDetailTab c() {
        return new OrderDetailTab(this);
    }
}
