package app.order.review;

import net.privilia.zhpg.ui.activity.ReviewableOrderListActivity;

/**
 * The reviewable order list an item listener opens records from.
 */
public final class ListActivityHolder {
    public final ReviewableOrderListActivity activity;

    public ListActivityHolder(ReviewableOrderListActivity activity) {
        this.activity = activity;
    }
}
