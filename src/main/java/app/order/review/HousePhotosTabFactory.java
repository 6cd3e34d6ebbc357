package app.order.review;

import net.privilia.zhpg.entity.typg.CollectionOrder;

/**
 * Supplies a HousePhotosTab bound to the order it was given.
 */
public final class HousePhotosTabFactory extends j0.p.b.j implements j0.p.a.a<HousePhotosTab> {
    public HousePhotosTabFactory(CollectionOrder collectionOrder) {
        super(0);
        this.order = collectionOrder;
    }

    public final CollectionOrder order;

    @Override
    public HousePhotosTab c() {
        return new HousePhotosTab(this);
    }
}
