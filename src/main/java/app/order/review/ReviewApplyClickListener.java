/*
 * A debounced click handler on the review records screen. It opens ReviewApplicationActivity for
 * that screen's current order, puts the order id under KEY_ORDER_ID, and starts the activity for a
 * result with request code 1001.
 */
package app.order.review;

import android.content.Intent;
import android.view.View;

import n.a.a.widget.DebouncedClickListener;
import kotlin.jvm.internal.Intrinsics;
import net.privilia.zhpg.ui.activity.ReviewApplicationActivity;
import net.privilia.zhpg.ui.activity.ReviewRecordsActivity;

public final class ReviewApplyClickListener extends DebouncedClickListener {
    public ReviewApplyClickListener(ReviewRecordsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v) {
        ReviewRecordsActivity activity = this.activity;
        int flag = ReviewRecordsActivity.DEFAULT_FLAG;
        String orderId = activity.getOrderId();
        // A null order id throws here, so no activity is launched.
        Intrinsics.checkNotNullExpressionValue(orderId, "mOrderId");
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        Intent intent = new Intent(activity, ReviewApplicationActivity.class);
        intent.putExtra("KEY_ORDER_ID", orderId);
        activity.startActivityForResult(intent, 1001);
    }

    public final ReviewRecordsActivity activity;
}
