package app.ui.pages;

import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.leader.search.holder.BaseHolder;
import app.leader.search.holder.CollectionOrderHolder;
import app.model.ClientParam;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import net.privilia.zhpg.App;
import net.privilia.zhpg.entity.typg.CollectionOrder;

/**
 * Builds a CollectionOrderHolder for each task row. While the fragment keeps a rationale text (location
 * refused) a tap only shows it; otherwise the tap is handed to the fragment's activity when it is a
 * TaskListFragment.OrderClickListener.
 */
public final class OrderItemBinder extends Lambda<BaseHolder<? extends ClientParam>> implements Function1<ViewGroup, BaseHolder<? extends ClientParam>> {
    public final TaskListFragment fragment;

    public OrderItemBinder(TaskListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public BaseHolder<? extends ClientParam> invoke(ViewGroup viewGroup) {
        return new CollectionOrderHolder(viewGroup, new BaseHolder.ItemSelectedListener<CollectionOrder>() {
            @Override
            public void onItemSelected(int position, CollectionOrder order) {
                if (fragment.rationaleText != null) {
                    Toast.makeText(App.instance, fragment.rationaleText, Toast.LENGTH_SHORT).show();
                    return;
                }
                FragmentActivity activity = fragment.getActivity();
                if (activity instanceof TaskListFragment.OrderClickListener) {
                    ((TaskListFragment.OrderClickListener) activity).onItemClick(order);
                }
            }
        });
    }
}
