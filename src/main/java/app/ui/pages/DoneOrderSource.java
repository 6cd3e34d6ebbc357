package app.ui.pages;

import java.util.Date;
import java.util.List;

import app.network.api.OrderApi;

import net.privilia.zhpg.entity.Result;
import net.privilia.zhpg.entity.typg.CollectionOrder;
import net.privilia.zhpg.entity.typg.CollectionOrders;
import app.leader.search.adapter.MultiTypeAdapter;

/**
 * Completed orders section; every result passes through the provider's MapOrdersFunction so the
 * done tab's badge shows the total.
 */
public final class DoneOrderSource extends TaskListFragment.OrderListSection {
    public final DoneOrderSourceFactory provider;

    public DoneOrderSource(DoneOrderSourceFactory doneOrderSourceFactory, MultiTypeAdapter multiTypeAdapter) {
        super(multiTypeAdapter);
        this.provider = doneOrderSourceFactory;
    }

    @Override
    public i0.a.j loadPage(Date date, Object obj) {
        String str = (String) obj;
        j0.p.b.i.e(date, "startTime");
        return fetchDoneOrders(date, str);
    }

    @Override
    public i0.a.j loadInitial(Object obj) {
        return fetchDoneOrders(null, (String) obj);
    }

    /**
     * A null date asks for the first page; pages hold 20 orders.
     */
    public final i0.a.j<Result<List<CollectionOrder>>> fetchDoneOrders(Date date, String str) {
        MapOrdersFunction mapOrdersFunction = this.provider.orderListFunction;
        OrderApi orderApi = OrderApi.INSTANCE;
        String[] permissions = TaskListFragment.LOCATION_PERMISSIONS;
        TaskListFragment.Companion companion = TaskListFragment.Companion;
        // 3 below is the tab index whose badge receives the total, and must match the done tab's
        // key in tabBadges.
        i0.a.j<Result<CollectionOrders>> orders = orderApi.getOrderService().getDoneOrders(date, 20, str).l(i0.a.u.a.b).i(i0.a.o.a.a.a());
        j0.p.b.i.d(orders, "OrderApi.getDoneOrders(s\u2026dSchedulers.mainThread())");
        return mapOrdersFunction.mapOrders(orders, 3);
    }
}
