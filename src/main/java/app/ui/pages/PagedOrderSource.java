/*
 * Page source for the open-order list. loadInitial requests orders with no start time, and
 * loadPage requests them from the given start time. Both pass 20 and the string key straight to
 * the order service. Unlike DoneOrderSource, the responses are returned unmapped and no schedulers
 * are set here.
 */
package app.ui.pages;

import app.ui.pages.TaskListFragment.TabAdaptersProvider;
import java.util.Date;

import app.leader.search.adapter.MultiTypeAdapter;
import app.network.api.OrderApi;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

public final class PagedOrderSource extends TaskListFragment.OrderListSection {

    public PagedOrderSource(TabAdaptersProvider tabAdaptersProvider, MultiTypeAdapter multiTypeAdapter) {
        super(multiTypeAdapter);
    }

    @Override
    public Single loadPage(Date date, Object obj) {
        String str = (String) obj;
        // startTime must be non-null here; only loadInitial sends null to the service.
        Intrinsics.checkNotNullParameter(date, "startTime");
        OrderApi orderApi = OrderApi.INSTANCE;
        String[] permissions = TaskListFragment.LOCATION_PERMISSIONS;
        TaskListFragment.Companion companion = TaskListFragment.Companion;
        return orderApi.getOrderService().getOrders(date, 20, str);
    }

    @Override
    public Single loadInitial(Object obj) {
        String str = (String) obj;
        OrderApi orderApi = OrderApi.INSTANCE;
        String[] permissions = TaskListFragment.LOCATION_PERMISSIONS;
        TaskListFragment.Companion companion = TaskListFragment.Companion;
        return orderApi.getOrderService().getOrders(null, 20, str);
    }
}
