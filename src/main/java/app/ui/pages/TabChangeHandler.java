/*
 * Result callback for order loading that writes a loaded page into the OrderSearchFragment's
 * adapter according to the load kind passed as its first argument.
 */
package app.ui.pages;

import java.util.List;

import net.privilia.zhpg.entity.typg.CollectionOrder;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

/**
 * Handles loaded orders: codes 1-3 replace the list, code 4 appends to it
 */
public final class TabChangeHandler extends Lambda<Unit> implements Function3<Integer, Object, List<? extends CollectionOrder>, Unit> {

    public TabChangeHandler(OrderSearchFragment fragment) {
        super(3);
        this.fragment = fragment;
    }

    public final OrderSearchFragment fragment;

    @Override
    public Unit invoke(final Integer i, final Object b, final List<? extends CollectionOrder> items) {
        // A null kind throws here on unboxing.
        final int index = i;

        // A kind outside 1 to 4 leaves the adapter unchanged; the second argument is not read.
        switch (index) {
            case 1:
            case 2:
            case 3: {
                this.fragment.adapter.setItems(items);
                return Unit.INSTANCE;
            }
            case 4: {
                this.fragment.adapter.addItems(items);
                return Unit.INSTANCE;
            }
        }

        return Unit.INSTANCE;
    }
}
