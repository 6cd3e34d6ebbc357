/*
 * DatedListLoader for SearchListFragment. fetchLatest runs searchByName, and fetchSince runs
 * searchByNameAndDate with the given start date. Both treat the extra argument as the query text
 * and use "" when it is null. The constructor passes the load callback and the item date function
 * to the base loader.
 */
package n.a.a.a.a.search;

import io.reactivex.Single;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

import app.common.DatedListLoader;

public final class SearchPager extends DatedListLoader {
    public SearchPager(PagerFactory pagerFactory, Function3 function3, Function1 function1) {
        super(function3, function1);
        this.holder = pagerFactory;
    }

    public final PagerFactory holder;

    @Override
    public Single fetchSince(Date date, Object obj) {
        String query = (String) obj;
        // A null start time throws here, before the search request is built.
        Intrinsics.checkNotNullParameter(date, "startTime");
        return holder.outer.searchByNameAndDate(query == null ? "" : query, date);
    }

    @Override
    public Single fetchLatest(Object obj) {
        String query = (String) obj;
        return holder.outer.searchByName(query == null ? "" : query);
    }
}
