package app.ui.pages;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Ends the load-more indicator on the layout it was given.
 */
public final class FinishLoadMoreAction implements i0.a.r.a {

    public final h0.g.a.a.f.i refreshLayout;

    public FinishLoadMoreAction(h0.g.a.a.f.i refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    /**
     * The layout must be a SmartRefreshLayout, or this cast throws.
     */
    @Override
    public final void run() {
        ((SmartRefreshLayout) refreshLayout).l();
    }
}
