package app.order.review;

import net.privilia.zhpg.entity.typg.CollectionOrder;

/**
 * Holds the order whose flow chart tab is shown.
 */
public final class OrderDetailHolder {
    public final CollectionOrder order;

    public OrderDetailHolder(CollectionOrder order) {
        this.order = order;
    }
}
