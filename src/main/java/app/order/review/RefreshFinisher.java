/*
 * Ends the pull-to-refresh indicator; because it runs from doFinally, it fires on success, on
 * error and on disposal of the refresh Single. The layout must be a SmartRefreshLayout or the cast
 * fails.
 */
package app.order.review;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class RefreshFinisher implements io.reactivex.functions.Action {
    public final com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout;

    @Override
    public final void run() {
        ((SmartRefreshLayout)this.refreshLayout).finishRefresh();
    }

    public RefreshFinisher(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }
}
