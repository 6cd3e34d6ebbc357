/*
 * Callback that takes a load type, a message object and a list of orders, and applies the list to
 * the adapter that the owner's this$0 holds lazily. Any type outside 1 to 4 leaves the adapter
 * unchanged and still returns Unit.
 */
package app.order.review;

import java.util.List;

import app.leader.search.adapter.MultiTypeAdapter;
import net.privilia.zhpg.entity.typg.ReviewableOrderInfo;

/**
 * Applies loaded orders to the list adapter: types 1 to 3 replace the items, type 4 appends them.
 */
public final class ReviewableOrderActionHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function3<Integer, Object, List<? extends ReviewableOrderInfo>, kotlin.Unit> {
    public final ReviewableOrderListOwner owner;

    @Override
    public kotlin.Unit invoke(Integer type, Object msg, List<? extends ReviewableOrderInfo> items) {
        // Unboxing means a null type throws a NullPointerException before any branch runs.
        int i = type.intValue();
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    // Appending keeps earlier items: a type 1 call with 20 orders followed by a
                    // type 4 call with 20 leaves 40 items in the adapter.
                    if (i == 4) {
                        ((MultiTypeAdapter) owner.this$0.adapter.getValue()).addItems(items);
                    }
                } else {
                    ((MultiTypeAdapter) owner.this$0.adapter.getValue()).setItems(items);
                }
            } else {
                ((MultiTypeAdapter) owner.this$0.adapter.getValue()).setItems(items);
            }
        } else {
            ((MultiTypeAdapter) owner.this$0.adapter.getValue()).setItems(items);
        }
        return kotlin.Unit.INSTANCE;
    }

    public ReviewableOrderActionHandler(ReviewableOrderListOwner owner) {
        super(3);
        this.owner = owner;
    }
}
