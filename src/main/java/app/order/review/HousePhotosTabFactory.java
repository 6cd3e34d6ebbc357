/*
 * Kotlin no-argument function that holds a collection order and builds a new HousePhotosTab per
 * call. The tab reads the order back through this factory.
 */
package app.order.review;

import net.privilia.zhpg.entity.typg.CollectionOrder;

public final class HousePhotosTabFactory extends kotlin.jvm.internal.Lambda<HousePhotosTab> implements kotlin.jvm.functions.Function0<HousePhotosTab> {
    public HousePhotosTabFactory(CollectionOrder collectionOrder) {
        super(0);
        this.order = collectionOrder;
    }

    public final CollectionOrder order;

    @Override
    public HousePhotosTab invoke() {
        return new HousePhotosTab(this);
    }
}
