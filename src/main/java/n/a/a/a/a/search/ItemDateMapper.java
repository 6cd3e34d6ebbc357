/*
 * Kotlin one-argument function given to SearchPager that maps each list item to its date by
 * calling getItemDate on the SearchListFragment reached through PagerFactory.
 */
package n.a.a.a.a.search;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model.ClientParam;

public final class ItemDateMapper extends Lambda implements Function1 {
    public ItemDateMapper(PagerFactory pagerFactory) {
        super(1);
        this.holder = pagerFactory;
    }

    public final PagerFactory holder;

    @Override
    public Object invoke(Object obj) {
        ClientParam item = (ClientParam) obj;
        Intrinsics.checkNotNullParameter(item, "it");
        return this.holder.outer.getItemDate(item);
    }
}
