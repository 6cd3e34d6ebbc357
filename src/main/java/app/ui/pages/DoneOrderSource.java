/*
 * Page source for the done-order list. loadInitial asks for the first page with no start time and
 * loadPage asks from a given start time, and both go through fetchDoneOrders. That method calls
 * the order service with the date, 20 and the string key, runs the call on io and delivers on the
 * main thread. It then hands the stream to the factory's MapOrdersFunction with tab index 3, so on
 * success the total lands on that tab's badge.
 */
package app.ui.pages;

import java.util.Date;
import java.util.List;

import app.network.api.OrderApi;

import net.privilia.zhpg.entity.Result;
import net.privilia.zhpg.entity.typg.CollectionOrder;
import net.privilia.zhpg.entity.typg.CollectionOrders;
import app.leader.search.adapter.MultiTypeAdapter;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class DoneOrderSource extends TaskListFragment.OrderListSection {
    public final DoneOrderSourceFactory provider;

    public DoneOrderSource(DoneOrderSourceFactory doneOrderSourceFactory, MultiTypeAdapter multiTypeAdapter) {
        super(multiTypeAdapter);
        this.provider = doneOrderSourceFactory;
    }

    @Override
    public Single loadPage(Date date, Object obj) {
        String str = (String) obj;
        // loadPage requires a non-null start time; only loadInitial sends null down to the
        // service.
        Intrinsics.checkNotNullParameter(date, "startTime");
        return fetchDoneOrders(date, str);
    }

    @Override
    public Single loadInitial(Object obj) {
        return fetchDoneOrders(null, (String) obj);
    }

    public final Single<Result<List<CollectionOrder>>> fetchDoneOrders(Date date, String str) {
        MapOrdersFunction mapOrdersFunction = this.provider.orderListFunction;
        OrderApi orderApi = OrderApi.INSTANCE;
        String[] permissions = TaskListFragment.LOCATION_PERMISSIONS;
        Single<Result<CollectionOrders>> orders = orderApi.getOrderService().getDoneOrders(date, 20, str).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(orders, "OrderApi.getDoneOrders(s\u2026dSchedulers.mainThread())");
        // Index 3 picks the badge in the fragment's tabBadges that shows the total when the
        // response code is "1000".
        return mapOrdersFunction.mapOrders(orders, 3);
    }
}
