/*
 * Forwards a tap on a collection-order row to the holder's ItemSelectedListener, with the position
 * and order captured when the row was bound. The listener is read from the holder at click time.
 */
package app.leader.search.holder;

import android.view.View;
import android.view.View.OnClickListener;

import net.privilia.zhpg.entity.typg.CollectionOrder;

public final class OrderClickListener implements OnClickListener {
    public final CollectionOrderHolder holder;
    public final int position;
    public final CollectionOrder order;

    @Override
    public final void onClick(View it) {
        this.holder.listener.onItemSelected(this.position, this.order);
    }

    public  OrderClickListener(CollectionOrderHolder holder, int position, CollectionOrder order) {
        this.holder = holder;
        this.position = position;
        this.order = order;
    }
}
