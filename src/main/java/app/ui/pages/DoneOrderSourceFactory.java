package app.ui.pages;

/**
 * Builds a DoneOrderSource with a new order adapter for the fragment. Every source shares the one
 * MapOrdersFunction used for badges.
 */
public final class DoneOrderSourceFactory extends j0.p.b.j implements j0.p.a.a<DoneOrderSource> {
    public final TabAdaptersProvider owner;
    public final MapOrdersFunction orderListFunction;

    public DoneOrderSourceFactory(TabAdaptersProvider tabAdaptersProvider, MapOrdersFunction mapOrdersFunction) {
        super(0);
        this.owner = tabAdaptersProvider;
        this.orderListFunction = mapOrdersFunction;
    }

    @Override
    public Object c() {
        return new DoneOrderSource(this, TaskListFragment.createOrderAdapter(this.owner.fragment));
    }
}
