/*
 * Pull-to-refresh listener for the review records screen. Each refresh calls loadReviews with true
 * on the activity and passes nothing from the refresh layout.
 */
package app.order.review;

import net.privilia.zhpg.ui.activity.ReviewRecordsActivity;

public final class ReviewRecordsRefreshListener implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {
    public ReviewRecordsRefreshListener(ReviewRecordsActivity reviewRecordsActivity) {
        this.activity = reviewRecordsActivity;
    }

    public final ReviewRecordsActivity activity;

    @Override
    public final void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout iVar) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(iVar, "it");
        this.activity.loadReviews(true);
    }
}
