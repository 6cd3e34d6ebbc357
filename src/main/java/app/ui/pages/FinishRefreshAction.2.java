package app.ui.pages;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import io.reactivex.functions.Action;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Ends the refresh indicator on the layout it was given.
 */
public final class FinishRefreshAction implements Action {

    public FinishRefreshAction(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    public final RefreshLayout refreshLayout;

    /**
     * The layout must be a SmartRefreshLayout, or this cast throws.
     */
    @Override
    public final void run() {
        ((SmartRefreshLayout) refreshLayout).finishRefresh();
    }
}
