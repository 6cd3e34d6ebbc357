/*
 * Action that doFinally runs after a pull-to-refresh load; it casts the layout to
 * SmartRefreshLayout and ends its refresh.
 */
package app.ui.orders;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.functions.Action;

public final class RefreshCompleter implements Action {
    public final RefreshLayout refreshLayout;

    @Override
    public final void run() {
        ((SmartRefreshLayout)this.refreshLayout).finishRefresh();
    }

    public RefreshCompleter(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }
}
