package app.order.review;

import androidx.fragment.app.Fragment;

import app.common.FragmentHolder;

/**
 * The collection information tab of an order's detail, built from the factory's order and flags.
 */
public final class OrderDetailPages implements FragmentHolder {
    public final TabFragmentFactory tab;

    public OrderDetailPages(OrderDetailFactory factory) {
        this.tab = new TabFragmentFactory(factory);
    }

    @Override
    public Fragment getFragment() {
        return tab.getFragment();
    }

    @Override
    public Object getData() {
        return tab.getData();
    }
}
