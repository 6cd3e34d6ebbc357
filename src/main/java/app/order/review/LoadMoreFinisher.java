package app.order.review;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class LoadMoreFinisher implements i0.a.r.a {
    public final h0.g.a.a.f.i refreshLayout;

    @Override
    public final void run() {
        ((SmartRefreshLayout)this.refreshLayout).l();
    }

    /**
     * The layout is cast to SmartRefreshLayout on run, so it must be one.
     */
    public LoadMoreFinisher(h0.g.a.a.f.i refreshLayout) {
        this.refreshLayout = refreshLayout;
    }
}
