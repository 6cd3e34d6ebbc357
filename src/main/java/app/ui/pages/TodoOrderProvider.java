package app.ui.pages;

public final class TodoOrderProvider extends j0.p.b.j implements j0.p.a.a<TodoOrderSource> {
    public final MapOrdersFunction mapper;
    public final TaskListFragment.TabAdaptersProvider provider;
    @Override
    public Object c() {
        // Each call builds a new source with a new order adapter for the owner.
        return new TodoOrderSource(this, TaskListFragment.createOrderAdapter(this.provider.owner));
    }

    public TodoOrderProvider(TaskListFragment.TabAdaptersProvider provider, MapOrdersFunction mapper) {
        super(0);
        this.provider = provider;
        this.mapper = mapper;
    }
}
