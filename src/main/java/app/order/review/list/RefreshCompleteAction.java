package app.order.review.list;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import io.reactivex.functions.Action;

/**
 * Ends the refresh and load-more indicators. The cast throws if the layout is not a SmartRefreshLayout.
 */
public final class RefreshCompleteAction implements Action {
    public RefreshCompleteAction(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public final void run() {
        ((SmartRefreshLayout) this.refreshLayout).finishRefresh();
        ((SmartRefreshLayout) this.refreshLayout).finishLoadMore();
    }

    public final RefreshLayout refreshLayout;
}
