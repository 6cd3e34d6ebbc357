/*
 * Handles a tap on a reviewable order row by opening the review records screen from the list
 * activity. It passes the order id, a field code from the house property or else the parcel land,
 * and whether the order can be reviewed at its step.
 */
package app.order.review;

import net.privilia.zhpg.entity.typg.CollectionOrder;
import net.privilia.zhpg.entity.typg.HouseProperty;
import net.privilia.zhpg.entity.typg.ParcelLand;
import net.privilia.zhpg.entity.typg.ReviewableOrderInfo;
import net.privilia.zhpg.ui.activity.ReviewRecordsActivity;
import net.privilia.zhpg.ui.activity.ReviewableOrderListActivity;

import app.leader.search.holder.BaseHolder;

public final class ReviewableOrderItemListener implements BaseHolder.ItemSelectedListener {
    public ReviewableOrderItemListener(ListActivityHolder listActivityHolder) {
        this.holder = listActivityHolder;
    }

    public final ListActivityHolder holder;

    @Override
    public void onItemSelected(int i, Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((ReviewableOrderInfo) obj, "item");
        CollectionOrder order = ((ReviewableOrderInfo) obj).getOrder();
        int step = order.getStep();
        // The result is 1 only when isReviewable is true and the step is 1, 2 or 4. Step 3 gives 0
        // even when isReviewable is true.
        int i2 = (!order.isReviewable() || (step != 1 && step != 2 && step != 4)) ? 0 : 1;
        ReviewableOrderListActivity reviewableOrderListActivity = this.holder.activity;
        String id = order.getId();
        HouseProperty hp = order.getHp();
        String str = null;
        String fieldCode = hp != null ? hp.getFieldCode() : null;
        // Falls back to the parcel land when there is no house property or its code is null. Stays
        // null if neither gives one.
        if (fieldCode == null) {
            ParcelLand pl = order.getPl();
            if (pl != null) {
                str = pl.getFieldCode();
            }
            fieldCode = str;
        }
        ReviewRecordsActivity.start(reviewableOrderListActivity, id, fieldCode, i2 != 0);
    }
}
