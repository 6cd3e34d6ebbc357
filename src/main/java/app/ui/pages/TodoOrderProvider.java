/*
 * Lazily builds the to-do order section for TaskListFragment, giving it a new order adapter from
 * the fragment and exposing the mapper that section uses.
 */
package app.ui.pages;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class TodoOrderProvider extends Lambda<TodoOrderSource> implements Function0<TodoOrderSource> {
    public final MapOrdersFunction mapper;
    public final TaskListFragment.TabAdaptersProvider provider;
    @Override
    public TodoOrderSource invoke() {
        return new TodoOrderSource(this, TaskListFragment.createOrderAdapter(this.provider.fragment));
    }

    public TodoOrderProvider(TaskListFragment.TabAdaptersProvider provider, MapOrdersFunction mapper) {
        super(0);
        this.provider = provider;
        this.mapper = mapper;
    }
}
