package app.ui.pages;

import androidx.fragment.app.FragmentActivity;

import app.leader.search.holder.BaseHolder;
import net.privilia.zhpg.entity.typg.CollectionOrder;

/** A tap on an order row of the task list opens that order through the hosting activity. */
public final class OrderItemClickListener implements BaseHolder.ItemSelectedListener<CollectionOrder> {
    public final BlockViewHolderFactory factory;

    public OrderItemClickListener(BlockViewHolderFactory factory) {
        this.factory = factory;
    }

    @Override
    public void onItemSelected(int position, CollectionOrder order) {
        FragmentActivity activity = factory.owner.getActivity();
        if (activity instanceof TaskListFragment.OrderClickListener) {
            ((TaskListFragment.OrderClickListener) activity).onItemClick(order);
        }
    }
}
