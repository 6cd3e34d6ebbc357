/*
 * Kotlin no-argument function that holds a collection order and builds a new OrderLogTab per call.
 * The tab reads the order back through this factory.
 */
package app.order.review;

import net.privilia.zhpg.entity.typg.CollectionOrder;

public final class OrderLogTabFactory extends kotlin.jvm.internal.Lambda<OrderLogTab> implements kotlin.jvm.functions.Function0<OrderLogTab> {
    public OrderLogTabFactory(CollectionOrder collectionOrder) {
        super(0);
        this.order = collectionOrder;
    }

    public final CollectionOrder order;

    @Override
    public OrderLogTab invoke() {
        return new OrderLogTab(this);
    }
}
