/*
 * Finishes the load-more indicator when the load-more Single ends; because it runs from doFinally,
 * it fires on success, on error and on disposal. The cast requires a SmartRefreshLayout.
 */
package app.order.review;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class LoadMoreFinisher implements io.reactivex.functions.Action {
    public final com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout;

    @Override
    public final void run() {
        ((SmartRefreshLayout)this.refreshLayout).finishLoadMore();
    }

    public LoadMoreFinisher(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }
}
