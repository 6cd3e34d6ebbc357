/*
 * Closes the reviewable order list when the bound view is clicked, by finishing the activity
 * passed to the constructor.
 */
package app.order.review;

import android.view.View;

import net.privilia.zhpg.ui.activity.ReviewableOrderListActivity;

public final class ReviewableOrderBackListener implements View.OnClickListener {
    public final ReviewableOrderListActivity activity;

    @Override
    public final void onClick(View it) {
        this.activity.finish();
    }

    public ReviewableOrderBackListener(ReviewableOrderListActivity activity) {
        this.activity = activity;
    }
}
