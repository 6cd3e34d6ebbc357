/*
 * Pager for collection orders: the DatedListLoader base gets the result callback and date
 * selector, and calls back here for each page. Both fetches go through the owning
 * OrderSearchFragment's order search and differ only in the start time.
 */
package app.ui.pages;

import java.util.Date;
import java.util.List;

import app.common.DatedListLoader;
import net.privilia.zhpg.entity.Result;
import net.privilia.zhpg.entity.typg.CollectionOrder;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

public final class CollectionOrderPager extends DatedListLoader<CollectionOrder, Object> {

    public final OrderSearchFragment fragment;

    public CollectionOrderPager(OrderSearchFragment fragment,
                                Function3 callback,
                                Function1 dateSelector) {
        super(callback, dateSelector);
        this.fragment = fragment;
    }

    @Override
    public Single<Result<List<CollectionOrder>>> fetchSince(final Date startTime, final Object param) {
        // A null start time is rejected here; the extra param is not used by either fetch.
        Intrinsics.checkNotNullParameter(startTime, "startTime");

        return OrderSearchFragment.searchOrders(fragment, startTime);
    }

    @Override
    public Single<Result<List<CollectionOrder>>> fetchLatest(final Object param) {
        // Same search as fetchSince but with a null start time.
        return OrderSearchFragment.searchOrders(fragment, null);
    }
}
