/*
 * No-argument function that builds a DoneOrderSource. The source is wired to this factory, whose
 * MapOrdersFunction it reads, and to a fresh order adapter from the owner's fragment. Each invoke
 * creates a new source and a new adapter.
 */
package app.ui.pages;

import app.ui.pages.TaskListFragment.TabAdaptersProvider;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class DoneOrderSourceFactory extends Lambda<DoneOrderSource> implements Function0<DoneOrderSource> {
    public final TabAdaptersProvider owner;
    public final MapOrdersFunction orderListFunction;

    public DoneOrderSourceFactory(TabAdaptersProvider tabAdaptersProvider, MapOrdersFunction mapOrdersFunction) {
        super(0);
        this.owner = tabAdaptersProvider;
        this.orderListFunction = mapOrdersFunction;
    }

    @Override
    public DoneOrderSource invoke() {
        return new DoneOrderSource(this, TaskListFragment.createOrderAdapter(this.owner.fragment));
    }
}
