package unnamed;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.leader.search.holder.OrderPanelHolder;
import app.model.form.ClientCollectionOrder;

/**
 * Click handler that forwards its item to OrderPanelHolder.selectOrder. Kind 0 passes 1 and
 * kind 1 passes 2.
 */
public final class ChoiceClickListener implements View.OnClickListener {

    public final Object context;
    public final Object item;
    public final Object owner;
    public final int kind;
    public final int variant;

    @Override
    public final void onClick(View view) {

        int i = kind;

        if (i != 0) {

            if (i != 1) {

                // Any other kind throws a NullPointerException.
                throw null;

            } else {

                OrderPanelHolder holder = (OrderPanelHolder) this.owner;
                Context context = (Context) this.context;
                Intrinsics.checkNotNullExpressionValue(context, "context");
                OrderPanelHolder.selectOrder(holder, context, (ClientCollectionOrder) this.item, 2);
            }

        } else {

            OrderPanelHolder holder = (OrderPanelHolder) this.owner;
            Context context = (Context) this.context;
            Intrinsics.checkNotNullExpressionValue(context, "context");
            OrderPanelHolder.selectOrder(holder, context, (ClientCollectionOrder) this.item, 1);
        }
    }

    /**
     * Arguments arrive as kind, variant, owner, context, item. Owner must be a
     * OrderPanelHolder and item a ClientCollectionOrder, or the casts in onClick fail.
     */
    public ChoiceClickListener(int i, int i2, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.variant = i2;
        this.owner = obj;
        this.context = obj2;
        this.item = obj3;
    }
}
