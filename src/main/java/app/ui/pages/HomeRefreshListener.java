/*
 * Connects the home news list's pull-to-refresh and load-more gestures to the fragment's tab
 * presenter. Each gesture starts a load through the presenter and subscribes with an observer from
 * the fragment's disposable manager; results are ignored and errors go to their own consumers.
 */
package app.ui.pages;

import app.common.DatedListLoader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pull-to-refresh and load-more listener for HomeFragment's news list.
 */
public final class HomeRefreshListener implements OnRefreshLoadMoreListener {

    public HomeRefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public final HomeFragment fragment;

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");

        // doFinally stops the refresh indicator whether the load succeeds, fails or is disposed,
        // so the header does not stay spinning.
        DatedListLoader.load$default(HomeFragment.getTabPresenter(fragment), null, 1, null)
                .doFinally(new FinishRefreshAction(refreshLayout))
                .subscribe(HomeFragment.getDisposableManager(fragment)
                        .createSingleObserver(RefreshResultConsumer.instance,
                                RefreshErrorConsumer.instance));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");

        // Load-more takes the same path, finishing the footer instead.
        HomeFragment.getTabPresenter(fragment).loadMore()
                .doFinally(new FinishLoadMoreAction(refreshLayout))
                .subscribe(HomeFragment.getDisposableManager(fragment)
                        .createSingleObserver(LoadMoreResultConsumer.instance,
                                LoadMoreErrorConsumer.instance));
    }
}
