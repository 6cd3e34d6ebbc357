/*
 * Maps a ReviewableOrderInfo to its order's created time, shared as one stateless instance; a null
 * argument fails the Kotlin null check with an exception.
 */
package app.order.review;

import java.util.Date;

import net.privilia.zhpg.entity.typg.ReviewableOrderInfo;

public final class CreatedTimeSelector extends kotlin.jvm.internal.Lambda<Date> implements kotlin.jvm.functions.Function1<ReviewableOrderInfo, Date> {
    public static final CreatedTimeSelector INSTANCE = new CreatedTimeSelector();

    @Override
    public Date invoke(ReviewableOrderInfo it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        return it.getOrder().getCreatedTime();
    }

    public CreatedTimeSelector() {
        super(1);
    }
}
