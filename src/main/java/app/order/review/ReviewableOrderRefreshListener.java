/*
 * Both callbacks take the pager and the disposable manager lazily from the activity. Refresh calls
 * DatedListLoader.fetchLatest on the ReviewableOrderPager, and load-more calls its loadMore. Each
 * Single's doFinally ends the matching indicator. The observer, created by the activity's
 * DisposableManager, ignores the result and sends errors to ErrorHandler.handleNetworkError.
 */
package app.order.review;

import app.common.DatedListLoader;
import net.privilia.zhpg.ui.activity.ReviewableOrderListActivity;
import net.privilia.zhpg.utils.rx.DisposableManager;

/**
 * Reloads the reviewable order list when the refresh layout asks for data,
 * finishing the layout's indicator once the request completes.
 */
public final class ReviewableOrderRefreshListener implements com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener {
    public final ReviewableOrderListActivity activity;

    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        // doFinally is attached before subscribe, so the indicator stops on error as well as on
        // success, and also if the subscription is disposed.
        DatedListLoader.fetchLatest((ReviewableOrderPager)this.activity.pagerProvider.getValue(), null, 1, null)
                .doFinally(
                        new RefreshFinisher(refreshLayout)
                )
                .subscribe(
                        ((DisposableManager) activity.disposableManager.getValue()).createSingleObserver(
                                RefreshDoneConsumer.INSTANCE,
                                RefreshErrorConsumer.INSTANCE
                        )

        );
    }

    @Override
    public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Uses LoadMoreFinisher, so finishLoadMore rather than finishRefresh ends this request.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        ((ReviewableOrderPager)activity.pagerProvider
                .getValue()).loadMore()
                .doFinally(
                        new LoadMoreFinisher(refreshLayout)
                )
                .subscribe(
                        ((DisposableManager) activity.disposableManager.getValue()).createSingleObserver(
                                LoadMoreDoneConsumer.INSTANCE,
                                LoadMoreErrorConsumer.INSTANCE
                        )
                );
    }

    public ReviewableOrderRefreshListener(ReviewableOrderListActivity activity) {
        this.activity = activity;
    }
}
