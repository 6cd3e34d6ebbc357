package n.a.a.a.a.search;

import j0.p.a.l;
import kotlin.jvm.internal.Intrinsics;
import j0.p.b.j;

import app.model.ClientParam;

/**
 * Gives the pager each item's date through the outer fragment's getItemDate. The item must not be
 * null.
 */
public final class ItemDateMapper extends j implements l {
    public ItemDateMapper(PagerFactory pagerFactory) {
        super(1);
        this.holder = pagerFactory;
    }

    public final PagerFactory holder;

    @Override
    public Object b(Object obj) {
        ClientParam item = (ClientParam) obj;
        Intrinsics.checkNotNullParameter(item, "it");
        return this.holder.outer.getItemDate(item);
    }
}
