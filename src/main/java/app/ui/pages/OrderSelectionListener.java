package app.ui.pages;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.widget.list.holder.CollectionOrderHolder;
import net.privilia.zhpg.entity.typg.CollectionOrder;

public final class OrderSelectionListener implements CollectionOrderHolder.CollectionOrderClickListener {

    public OrderSelectionListener(OrderMapFragment.HolderFactory owner) {
        this.owner = owner;
    }

    public final OrderMapFragment.HolderFactory owner;

    @Override
    public void onOrderClick(Context context, CollectionOrder order, int type) {
        switch (type) {
            case 1: {
                Fragment parent = owner.fragment.getParentFragment();
                OrderMapFragment.Host host = parent instanceof OrderMapFragment.Host
                        ? (OrderMapFragment.Host) parent : null;
                if (host != null) {
                    host.onOrderSelected(order, 2);
                }
                break;
            } case 2: {
                Fragment parent = owner.fragment.getParentFragment();
                OrderMapFragment.Host host = parent instanceof OrderMapFragment.Host
                        ? (OrderMapFragment.Host) parent : null;
                if (host != null) {
                    host.onOrderSelected(order, 1);
                }
                break;
            } default: {
                return;
            }
        }
        owner.fragment.notifyHostAttached();
    }
}
