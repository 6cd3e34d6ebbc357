/*
 * Turns a stream of order-list responses into a stream of results that carry just the order items,
 * and on success updates a tab badge with the total. invoke unboxes the tab index and forwards to
 * mapOrders. mapOrders maps each Result<CollectionOrders> to a new Result with the same code and
 * message and the items list as data. Only code "1000" with a non-null total touches the badge at
 * the given index in the owner fragment's tabBadges. DoneOrderSource calls mapOrders directly with
 * index 3.
 */
package app.ui.pages;

import app.ui.pages.TaskListFragment.TabAdaptersProvider;
import java.util.List;

import net.privilia.zhpg.entity.Result;
import net.privilia.zhpg.entity.typg.CollectionOrder;
import net.privilia.zhpg.entity.typg.CollectionOrders;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;
import q.rorbin.badgeview.Badge;

public final class MapOrdersFunction extends Lambda<Single<Result<List<? extends CollectionOrder>>>>
        implements Function2<Single<Result<CollectionOrders>>, Integer, Single<Result<List<? extends CollectionOrder>>>> {
    public final TabAdaptersProvider owner;

    public MapOrdersFunction(TabAdaptersProvider tabAdaptersProvider) {
        super(2);
        this.owner = tabAdaptersProvider;
    }

    @Override
    public Single<Result<List<? extends CollectionOrder>>> invoke(Single<Result<CollectionOrders>> obj, Integer obj2) {
        return mapOrders((Single) obj, ((Number) obj2).intValue());
    }

    public final Single<Result<List<CollectionOrder>>> mapOrders(Single<Result<CollectionOrders>> source, int i) {
        Intrinsics.checkNotNullParameter(source, "$this$handle");
        // The index is copied into a final local so that the anonymous mapper can read it when
        // each response arrives.
        final int i2 = i;
        Single mapped = source.map(new Function() {
            @Override
            public Object apply(Object obj) {
                Result result = (Result) obj;
                Intrinsics.checkNotNullParameter(result, "it");
                String code = result.getCode();
                List list = null;
                Result result2;
                // Any code other than "1000" keeps the code, message and items but leaves the
                // badge untouched.
                if (!Intrinsics.areEqual(code, "1000")) {
                    CollectionOrders collectionOrders = (CollectionOrders) result.getData();
                    // When the response has no data, the new result carries null items, not an
                    // empty list.
                    result2 = new Result<>(code, result.getMsg(), collectionOrders != null ? collectionOrders.getItems() : list);
                } else {
                    CollectionOrders collectionOrders2 = (CollectionOrders) result.getData();
                    if (collectionOrders2 != null && collectionOrders2.getTotal() != null) {
                        // Show the total on the tab's badge
                        Badge badge = MapOrdersFunction.this.owner.fragment.tabBadges.get(i2);
                        if (badge != null) {
                            badge.setBadgeNumber(collectionOrders2.getTotal());
                        }
                    }
                    result2 = new Result<>(code, result.getMsg(), collectionOrders2 != null ? collectionOrders2.getItems() : list);
                }
                return result2;
            }
        });
        Intrinsics.checkNotNullExpressionValue(mapped, "map {\n            val co\u2026)\n            }\n        }");
        return mapped;
    }
}
