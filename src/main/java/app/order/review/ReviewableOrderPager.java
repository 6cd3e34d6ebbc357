/*
 * Supplies reviewable-order requests to a DatedListLoader. fetchLatest asks the order service with
 * no start time. fetchSince asks from the given start time. Both pass 20 and null as the other two
 * arguments.
 */
package app.order.review;

import java.util.Date;
import java.util.List;

import net.privilia.zhpg.entity.Result;
import net.privilia.zhpg.entity.typg.ReviewableOrderInfo;

import app.common.DatedListLoader;
import app.network.api.OrderApi;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ReviewableOrderPager extends DatedListLoader<ReviewableOrderInfo, Object> {
    public ReviewableOrderPager(PagerOwner pagerOwner, Function3 function3, Function1 function1) {
        super(function3, function1);
    }

    @Override
    public io.reactivex.Single<Result<List<ReviewableOrderInfo>>> fetchSince(Date date, Object obj) {
        // A null start time throws here, before any request is built.
        Intrinsics.checkNotNullParameter(date, "startTime");
        return OrderApi.INSTANCE.getOrderAuxService().getReviewableOrders(date, 20, null);
    }

    @Override
    public io.reactivex.Single<Result<List<ReviewableOrderInfo>>> fetchLatest(Object obj) {
        return OrderApi.INSTANCE.getOrderAuxService().getReviewableOrders(null, 20, null);
    }
}
