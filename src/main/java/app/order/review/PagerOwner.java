package app.order.review;

import net.privilia.zhpg.ui.activity.ReviewableOrderListActivity;

/**
 * The list screen a reviewable order pager loads for (this$0).
 */
public class PagerOwner {
    public final ReviewableOrderListActivity this$0;

    public PagerOwner(ReviewableOrderListActivity activity) {
        this.this$0 = activity;
    }
}
