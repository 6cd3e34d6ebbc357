package app.ui.pages;

import java.util.Date;
import java.util.List;

import app.common.DatedListLoader;
import net.privilia.zhpg.entity.Result;
import net.privilia.zhpg.entity.typg.CollectionOrder;

public final class CollectionOrderPager extends DatedListLoader<CollectionOrder, Object> {

    public final OrderFetchHolder fragment;

    public CollectionOrderPager(OrderFetchHolder fragment,
                                j0.p.a.q callback,
                                j0.p.a.l dateSelector) {
        // callback and dateSelector are passed straight to DatedListLoader.
        super(callback, dateSelector);
        this.fragment = fragment;
    }

    @Override
    public i0.a.j<Result<List<CollectionOrder>>> loadByTime(final Date startTime, final Object param) {
        j0.p.b.i.e(startTime, "startTime");

        // The query date comes from the host fragment's calendar, not from startTime.
        return OrderSearchFragment.searchOrders(fragment.fragment, fragment.fragment.calendar.getTime());
    }

    @Override
    public i0.a.j<Result<List<CollectionOrder>>> loadLatest(final Object param) {
        // A null date asks for the newest orders.
        return OrderSearchFragment.searchOrders(fragment.fragment, null);
    }
}
