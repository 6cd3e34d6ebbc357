/*
 * Forwards a reviewable order row click to the holder's listener, with the position and order info
 * captured when the listener was built.
 */
package app.leader.search.holder;

import android.view.View;

import net.privilia.zhpg.entity.typg.ReviewableOrderInfo;

public final class ReviewableOrderClickListener implements View.OnClickListener {
    public final ReviewableOrderInfo info;
    public final int position;
    public final ReviewableOrderHolder holder;

    public ReviewableOrderClickListener(ReviewableOrderHolder holder, int position, ReviewableOrderInfo info) {
        this.info = info;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Reports the stored position, which can differ from the row's current adapter position if
        // the list changed without a rebind.
        holder.listener.onItemSelected(position, info);
    }
}
