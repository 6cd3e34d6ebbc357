package app.order.review;

import net.privilia.zhpg.ui.activity.ReviewableOrderListActivity;

/**
 * The list screen whose adapter ReviewableOrderActionHandler fills.
 */
public final class ReviewableOrderListOwner extends PagerOwner {
    public ReviewableOrderListOwner(ReviewableOrderListActivity activity) {
        super(activity);
    }
}
