package app.ui.pages;

import java.util.Date;

import app.leader.search.adapter.MultiTypeAdapter;
import app.network.api.OrderApi;

public final class PagedOrderSource extends TaskListFragment.OrderListSection {

    public PagedOrderSource(TabAdaptersProvider tabAdaptersProvider, MultiTypeAdapter multiTypeAdapter) {
        super(multiTypeAdapter);
    }

    @Override
    public i0.a.j loadPage(Date date, Object obj) {
        String str = (String) obj;
        j0.p.b.i.e(date, "startTime");
        OrderApi orderApi = OrderApi.INSTANCE;
        String[] permissions = TaskListFragment.LOCATION_PERMISSIONS;
        TaskListFragment.Companion companion = TaskListFragment.Companion;
        return orderApi.getOrderService().getOrders(date, 20, str);
    }

    @Override
    public i0.a.j loadInitial(Object obj) {
        String str = (String) obj;
        OrderApi orderApi = OrderApi.INSTANCE;
        String[] permissions = TaskListFragment.LOCATION_PERMISSIONS;
        TaskListFragment.Companion companion = TaskListFragment.Companion;
        return orderApi.getOrderService().getOrders(null, 20, str);
    }
}
