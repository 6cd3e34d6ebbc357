package unnamed;

import android.content.Context;
import android.view.View;

import app.leader.search.holder.OrderPanelHolder;
import app.model.form.ClientCollectionOrder;

/**
 * Click handler of an order row: kind 0 is the row's location line, kind 1 the whole row. Both
 * select the order with type 3, which flies to its location.
 */
public final class CollectionOrderClick implements View.OnClickListener {

    public final int kind;
    public final Object owner;
    public final Object context;
    public final Object item;

    @Override
    public final void onClick(View view) {
        OrderPanelHolder.selectOrder((OrderPanelHolder) this.owner, (Context) this.context,
                (ClientCollectionOrder) this.item, 3);
    }

    /**
     * Arguments arrive as kind, owner, context, item, as OrderPanelHolder passes them.
     */
    public CollectionOrderClick(int kind, Object owner, Object context, Object item) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
        this.item = item;
    }
}
