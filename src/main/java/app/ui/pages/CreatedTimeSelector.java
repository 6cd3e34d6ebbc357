/*
 * Picks an order's creation time, for places that need a function from CollectionOrder to Date
 * such as a pager's date selector; a null order throws.
 */
package app.ui.pages;

import java.util.Date;

import net.privilia.zhpg.entity.typg.CollectionOrder;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * CreatedTimeSelector
 * 返回订单的创建时间
 */
public final class CreatedTimeSelector extends Lambda<Date> implements Function1<CollectionOrder, Date> {

    public CreatedTimeSelector() {
        super(1);
    }

    public static final CreatedTimeSelector INSTANCE = new CreatedTimeSelector();

    @Override
    public Date invoke(final CollectionOrder it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getCreatedTime();
    }
}
