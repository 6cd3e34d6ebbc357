package app.order.review;

import java.util.Date;

import net.privilia.zhpg.entity.typg.ReviewableOrderInfo;

public final class CreatedTimeSelector extends j0.p.b.j implements j0.p.a.l<ReviewableOrderInfo, Date> {
    public static final CreatedTimeSelector INSTANCE = new CreatedTimeSelector();

    @Override
    public Date b(ReviewableOrderInfo it) {
        j0.p.b.i.e(it, "it");
        // getOrder() must be non-null. This stateless singleton can be shared freely.
        return it.getOrder().getCreatedTime();
    }

    public CreatedTimeSelector() {
        super(1);
    }
}
