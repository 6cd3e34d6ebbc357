/*
 * Forwards a review record row click to the holder's listener, with the position and record
 * captured when the row was bound.
 */
package app.leader.search.holder;

import android.view.View;

import net.privilia.zhpg.entity.typg.ReviewRecord;

public final class ReviewRecordClickListener implements View.OnClickListener {
    public final ReviewRecord record;
    public final int position;
    public final ReviewRecordHolder holder;

    public ReviewRecordClickListener(ReviewRecordHolder holder, int position, ReviewRecord record) {
        this.record = record;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Uses the bound position, not the row's current adapter position.
        holder.listener.onItemSelected(position, record);
    }
}
