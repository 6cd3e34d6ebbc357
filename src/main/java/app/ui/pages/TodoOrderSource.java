/*
 * Loads to-do orders for a TaskListFragment section. loadInitial and loadPage both call
 * fetchOrders, the first with no date and the second with the given start date. fetchOrders
 * queries the order service on the io scheduler, observes on the main thread, and turns the
 * response into a list result through the provider's mapper.
 */
package app.ui.pages;

import java.util.Date;
import java.util.List;

import app.network.api.OrderApi;
import app.leader.search.adapter.MultiTypeAdapter;
import net.privilia.zhpg.entity.Result;
import net.privilia.zhpg.entity.typg.CollectionOrder;
import net.privilia.zhpg.entity.typg.CollectionOrders;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class TodoOrderSource extends TaskListFragment.OrderListSection {
    public final TodoOrderProvider provider;
    @Override
    public Single loadPage(Date date, Object query) {
        // The query is cast to String, so any other type fails here; a null date throws in the
        // check below.
        String text = (String)query;
        Intrinsics.checkNotNullParameter(date, "startTime");
        return this.fetchOrders(date, text);
    }

    @Override
    public Single loadInitial(Object query) {
        return this.fetchOrders(null, (String)query);
    }

    public final Single<Result<List<CollectionOrder>>> fetchOrders(Date date, String query) {
        MapOrdersFunction mapper = provider.mapper;
        OrderApi api = OrderApi.INSTANCE;
        String[] permissions = TaskListFragment.LOCATION_PERMISSIONS;
        TaskListFragment.Companion companion = TaskListFragment.COMPANION;
        Single<Result<CollectionOrders>> orders = api.getOrderService().getTodoOrders(date, 20, query).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(orders, "OrderApi.getTodoOrders(s\u2026dSchedulers.mainThread())");
        // The mapper is called with 2 as its second argument and turns a CollectionOrders result
        // into a list of CollectionOrder.
        return mapper.mapOrders(orders, 2);
    }

    public TodoOrderSource(TodoOrderProvider provider, MultiTypeAdapter adapter) {
        super(adapter);
        this.provider = provider;
    }

}
