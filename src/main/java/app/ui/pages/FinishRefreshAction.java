package app.ui.pages;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import io.reactivex.functions.Action;

public final class FinishRefreshAction implements Action {

    public final h0.g.a.a.f.i refreshLayout;

    public FinishRefreshAction(h0.g.a.a.f.i iVar) {
        this.refreshLayout = iVar;
    }

    /**
     * run casts the stored layout without a check, so it must be a SmartRefreshLayout.
     */
    @Override
    public final void run() {
        ((SmartRefreshLayout) this.refreshLayout).l();
    }
}
