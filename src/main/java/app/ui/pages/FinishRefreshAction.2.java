package app.ui.pages;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Ends the refresh indicator on the layout it was given.
 */
public final class FinishRefreshAction implements i0.a.r.a {

    public FinishRefreshAction(h0.g.a.a.f.i refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    public final h0.g.a.a.f.i refreshLayout;

    /**
     * The layout must be a SmartRefreshLayout, or this cast throws.
     */
    @Override
    public final void run() {
        ((SmartRefreshLayout) refreshLayout).p();
    }
}
