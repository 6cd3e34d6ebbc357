package unnamed;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.leader.search.holder.CollectionOrderHolder2;
import app.model.form.ClientCollectionOrder;

/**
 * Click handler that forwards its item to CollectionOrderHolder2.selectOrder. Kind 0 passes 1 and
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

                CollectionOrderHolder2 holder = (CollectionOrderHolder2) this.owner;
                Context context = (Context) this.context;
                Intrinsics.checkNotNullExpressionValue(context, "context");
                CollectionOrderHolder2.selectOrder(holder, context, (ClientCollectionOrder) this.item, 2);
            }

        } else {

            CollectionOrderHolder2 holder = (CollectionOrderHolder2) this.owner;
            Context context = (Context) this.context;
            Intrinsics.checkNotNullExpressionValue(context, "context");
            CollectionOrderHolder2.selectOrder(holder, context, (ClientCollectionOrder) this.item, 1);
        }
    }

    /**
     * Arguments arrive as kind, variant, owner, context, item. Owner must be a
     * CollectionOrderHolder2 and item a ClientCollectionOrder, or the casts in onClick fail.
     */
    public ChoiceClickListener(int i, int i2, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.variant = i2;
        this.owner = obj;
        this.context = obj2;
        this.item = obj3;
    }
}
