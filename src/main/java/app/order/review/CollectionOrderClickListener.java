/*
 * Opens the review records screen for one collection order when a view is clicked, passing the
 * order's id, its field code and the showRecords flag.
 */
package app.order.review;

import android.content.Context;
import android.view.View;

import net.privilia.zhpg.entity.typg.CollectionOrder;
import net.privilia.zhpg.ui.activity.ReviewRecordsActivity;

public final class CollectionOrderClickListener implements View.OnClickListener {
    public final CollectionOrder order;
    public final boolean showRecords;

    public CollectionOrderClickListener(CollectionOrder order, boolean showRecords, View.OnTouchListener listener) {
        this.order = order;
        this.showRecords = showRecords;
    }

    @Override
    public final void onClick(View it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
        // The clicked view's context starts the activity, so the listener holds no activity
        // reference.
        Context context = it.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "it.context");
        ReviewRecordsActivity.start(context, this.order.getId(), this.order.getFieldCode(), this.showRecords);
    }
}
