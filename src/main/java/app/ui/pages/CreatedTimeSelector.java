package app.ui.pages;

import java.util.Date;

import net.privilia.zhpg.entity.typg.CollectionOrder;

/**
 * CreatedTimeSelector
 * 返回订单的创建时间
 */
public final class CreatedTimeSelector extends j0.p.b.j implements j0.p.a.l<CollectionOrder, Date> {

    public CreatedTimeSelector() {
        super(1);
    }

    public static final CreatedTimeSelector INSTANCE = new CreatedTimeSelector();

    @Override
    public Date b(final CollectionOrder it) {
        j0.p.b.i.e(it, "it");
        return it.getCreatedTime();
    }
}
