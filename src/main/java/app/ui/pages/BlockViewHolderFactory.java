/*
 * Builds the row holders for a list: each call, given the parent view group, makes a
 * CollectionOrderHolder whose item clicks go to an OrderItemClickListener holding this factory and
 * thus the owning TaskListFragment.
 */
package app.ui.pages;

import android.view.ViewGroup;

import app.leader.search.holder.BaseHolder;
import app.leader.search.holder.CollectionOrderHolder;
import app.model.ClientParam;
import kotlin.jvm.functions.Function1;

public final class BlockViewHolderFactory implements Function1<ViewGroup, BaseHolder<? extends ClientParam>> {

    public final TaskListFragment owner;

    @Override
    public BaseHolder<? extends ClientParam> invoke(ViewGroup it) {
        return new CollectionOrderHolder(it, new OrderItemClickListener(this));
    }

    public BlockViewHolderFactory(TaskListFragment owner) {
        this.owner = owner;
    }

}
