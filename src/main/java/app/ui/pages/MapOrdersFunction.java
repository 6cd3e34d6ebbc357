package app.ui.pages;

import java.util.List;

import net.privilia.zhpg.entity.Result;
import net.privilia.zhpg.entity.typg.CollectionOrder;
import net.privilia.zhpg.entity.typg.CollectionOrders;

/**
 * Turns a stream of paged order results into a stream of plain item lists, updating the badge of
 * one tab on the way.
 */
public final class MapOrdersFunction extends j0.p.b.j
        implements j0.p.a.p<i0.a.j<Result<CollectionOrders>>, Integer, i0.a.j<Result<List<? extends CollectionOrder>>>> {
    public final TabAdaptersProvider owner;

    public MapOrdersFunction(TabAdaptersProvider tabAdaptersProvider) {
        super(2);
        this.owner = tabAdaptersProvider;
    }

    @Override
    public Object a(Object obj, Object obj2) {
        return mapOrders((i0.a.j) obj, ((Number) obj2).intValue());
    }

    /**
     * The int is the tab index; a badge is updated only when tabBadges holds one at that index.
     */
    public final i0.a.j<Result<List<CollectionOrder>>> mapOrders(i0.a.j<Result<CollectionOrders>> source, int i) {
        j0.p.b.i.e(source, "$this$handle");
        final int i2 = i;
        i0.a.j mapped = source.h(new i0.a.r.c() {
            @Override
            public Object a(Object obj) {
                Result result = (Result) obj;
                j0.p.b.i.e(result, "it");
                String code = result.getCode();
                List list = null;
                Result result2;
                // Any code other than "1000" passes the items through and never touches a badge.
                if (!j0.p.b.i.a(code, "1000")) {
                    CollectionOrders collectionOrders = (CollectionOrders) result.getData();
                    result2 = new Result<>(code, result.getMsg(), collectionOrders != null ? collectionOrders.getItems() : list);
                } else {
                    CollectionOrders collectionOrders2 = (CollectionOrders) result.getData();
                    // Null data or a null total skips the badge; items still pass through, null
                    // when data is null.
                    if (collectionOrders2 != null && collectionOrders2.getTotal() != null) {
                        // Show the total on the tab's badge
                        o0.a.a.a.a badge = MapOrdersFunction.this.owner.fragment.tabBadges.get(i2);
                        if (badge != null) {
                            badge.a(collectionOrders2.getTotal());
                        }
                    }
                    result2 = new Result<>(code, result.getMsg(), collectionOrders2 != null ? collectionOrders2.getItems() : list);
                }
                return result2;
            }
        });
        j0.p.b.i.d(mapped, "map {\n            val co\u2026)\n            }\n        }");
        return mapped;
    }
}
