/*
 * Relays a clicked search-result order to the parent fragment when that parent implements
 * OrderSearchFragment.Host. It then tells the owning OrderSearchFragment through
 * notifyHostAttached.
 */
package app.ui.pages;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.leader.search.holder.OrderSearchResultHolder;
import net.privilia.zhpg.entity.typg.CollectionOrder;

public final class OrderSelectionListener implements OrderSearchResultHolder.OrderClickListener {

    public OrderSelectionListener(OrderSearchFragment owner) {
        this.owner = owner;
    }

    public final OrderSearchFragment owner;

    @Override
    public void onOrderClick(Context context, CollectionOrder order, int type) {
        // Click type 1 is reported to the host as 2 and type 2 as 1. Other types return early
        // without notifying the owner, while a handled type notifies it even when no host was
        // found.
        switch (type) {
            case 1: {
                Fragment parent = owner.getParentFragment();
                OrderSearchFragment.Host host = parent instanceof OrderSearchFragment.Host
                        ? (OrderSearchFragment.Host) parent : null;
                if (host != null) {
                    host.onOrderSelected(order, 2);
                }
                break;
            } case 2: {
                Fragment parent = owner.getParentFragment();
                OrderSearchFragment.Host host = parent instanceof OrderSearchFragment.Host
                        ? (OrderSearchFragment.Host) parent : null;
                if (host != null) {
                    host.onOrderSelected(order, 1);
                }
                break;
            } default: {
                return;
            }
        }
        owner.notifyHostAttached();
    }
}
