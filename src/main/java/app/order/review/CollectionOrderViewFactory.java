/*
 * Lazily creates a ProtocolTab for one collection order; the tab is given this factory, which
 * carries the order and its position.
 */
package app.order.review;

import net.privilia.zhpg.entity.typg.CollectionOrder;

public final class CollectionOrderViewFactory extends kotlin.jvm.internal.Lambda<ProtocolTab> implements kotlin.jvm.functions.Function0<ProtocolTab> {
    public final CollectionOrder order;
    public final int position;

    @Override
    public ProtocolTab invoke() {
        return new ProtocolTab(this);
    }

    public CollectionOrderViewFactory(CollectionOrder order, int position) {
        super(0);
        this.order = order;
        this.position = position;
    }
}
