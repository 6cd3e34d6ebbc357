/*
 * Run from doFinally when a refresh request ends, by success or error, to stop the refresh
 * indicator; the layout must be a SmartRefreshLayout.
 */
package app.ui.pages;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import io.reactivex.functions.Action;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public final class FinishRefreshAction implements Action {

    public final RefreshLayout refreshLayout;

    public FinishRefreshAction(RefreshLayout iVar) {
        this.refreshLayout = iVar;
    }

    @Override
    public final void run() {
        ((SmartRefreshLayout) refreshLayout).finishRefresh();
    }
}
