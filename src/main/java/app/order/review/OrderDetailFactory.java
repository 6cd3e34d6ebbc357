/*
 * A zero-argument function that builds an OrderDetailPages and hands itself to it, so the pages
 * can read the order and list position given here.
 */
package app.order.review;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import net.privilia.zhpg.entity.typg.CollectionOrder;

public final class OrderDetailFactory extends Lambda<OrderDetailPages> implements Function0<OrderDetailPages> {
    public OrderDetailFactory(CollectionOrder order, int position) {
        super(0);
        this.order = order;
        this.position = position;
    }

    @Override
    public OrderDetailPages invoke() {
        return new OrderDetailPages(this);
    }

    public final CollectionOrder order;
    public final int position;
}
