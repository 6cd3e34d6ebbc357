package app.ui.pages;

import java.util.List;

import net.privilia.zhpg.entity.typg.CollectionOrder;

/**
 * Handles loaded orders: codes 1-3 replace the list, code 4 appends to it
 */
public final class TabChangeHandler extends j0.p.b.j implements j0.p.a.q<Integer, Object, List<? extends CollectionOrder>, j0.j> {

    public TabChangeHandler(OrderFetchHolder fragment) {
        super(3);
        this.fragment = fragment;
    }

    public final OrderFetchHolder fragment;

    @Override
    public j0.j d(final Integer i, final Object b, final List<? extends CollectionOrder> items) {
        // Unboxing throws if the code is null.
        final int index = i;

        switch (index) {
            case 1:
            case 2:
            case 3: {
                this.fragment.fragment.adapter.setItems(items);
                return j0.j.a;
            }
            case 4: {
                this.fragment.fragment.adapter.addItems(items);
                return j0.j.a;
            }
        }

        // Codes other than 1 to 4 leave the adapter's list unchanged.
        return j0.j.a;
    }
}
