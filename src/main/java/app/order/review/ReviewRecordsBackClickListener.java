/*
 * Click listener that finishes the given review records activity, closing that screen when its
 * view is tapped.
 */
package app.order.review;

import android.view.View;

import net.privilia.zhpg.ui.activity.ReviewRecordsActivity;

public final class ReviewRecordsBackClickListener implements View.OnClickListener {
    public ReviewRecordsBackClickListener(ReviewRecordsActivity reviewRecordsActivity) {
        this.activity = reviewRecordsActivity;
    }

    public final ReviewRecordsActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
