/*
 * Handles pull-to-refresh and load-more for TaskListFragment. onRefresh reloads every loader the
 * fragment holds. The current loader gets params rebuilt from the search bar and a completion
 * action that re-enables input and finishes the refresh. The other loaders reuse their stored
 * params and ignore errors. onLoadMore pages only the current loader and finishes the load-more
 * animation when that request ends. Every subscription goes through the fragment's
 * DisposableManager.
 */
package app.ui.pages;

import android.util.SparseArray;

import app.common.DatedListLoader;
import n.a.a.widget.SearchBarController;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import net.privilia.zhpg.utils.rx.DisposableManager;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import io.reactivex.Single;

public final class RefreshListener implements OnRefreshLoadMoreListener {
    public final TaskListFragment owner;
    public final SearchBarController searchBar;

    public RefreshListener(TaskListFragment taskListFragment, SearchBarController searchBarController) {
        this.owner = taskListFragment;
        this.searchBar = searchBarController;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Records whether the current loader was among the loaders. If it was not, the refresh is
        // finished after the loop so the indicator does not stay open.
        Ref.BooleanRef refreshedCurrent = new Ref.BooleanRef();
        refreshedCurrent.element = false;
        SparseArray loaders = TaskListFragment.getLoaders(owner);
        int next;
        for (int index = 0; index < loaders.size(); index = next) {
            next = index + 1;
            DatedListLoader loader = (DatedListLoader) loaders.valueAt(index);
            Single request;
            DisposableManager manager;
            Consumer onSuccess;
            Consumer onError;
            // only the visible loader rebuilds its params and ends the refresh
            if (Intrinsics.areEqual(loader, owner.getCurrentLoader())) {
                refreshedCurrent.element = true;
                // The rebuilt params are stored in currentParam before load runs, so later loads
                // of this loader reuse them. The mode argument is 2 here and 3 for the other
                // loaders.
                Single load = loader.load(2, loader.currentParam = TaskListFragment.buildParams(owner, this.searchBar));
                Action action2 = new Action() {
                    @Override
                    public final void run() {
                        RefreshListener.this.searchBar.setInputEnabled(true);
                        ((SmartRefreshLayout) refreshLayout).finishRefresh();
                    }
                };
                // doFinally runs after success, error or disposal, so input is re-enabled and the
                // refresh finished in each of these cases.
                request = load.doFinally(action2);
                manager = TaskListFragment.getDisposables(owner);
                onSuccess = FlagConsumer.FIRST;
                // Errors on the visible list go to the network error handler, while the other
                // loaders use ThrowableIgnorer so their failures stay silent.
                onError = ThrowableReporter.INSTANCE;
            } else {
                request = loader.load(3, loader.currentParam);
                manager = TaskListFragment.getDisposables(owner);
                onSuccess = FlagConsumer.SECOND;
                onError = ThrowableIgnorer.INSTANCE;
            }
            request.subscribe(manager.createSingleObserver(onSuccess, onError));
        }
        // This is reached when no loader equals the current one, for example when the loader array
        // is empty or the current loader is null.
        if (!refreshedCurrent.element) {
            this.searchBar.setInputEnabled(true);
            ((SmartRefreshLayout) refreshLayout).finishRefresh();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With no current loader, nothing is subscribed and finishLoadMore is not called here.
        DatedListLoader loader = owner.getCurrentLoader();
        if (loader != null) {
            // doFinally finishes the load-more animation whether paging succeeds, fails or is
            // disposed.
            loader.loadMore().doFinally(new Action() {
                @Override
                public final void run() {
                    ((SmartRefreshLayout) refreshLayout).finishLoadMore();
                }
            }).subscribe(TaskListFragment.getDisposables(owner).createSingleObserver(EmptyBooleanConsumer.INSTANCE, ThrowableLogger.INSTANCE));
        }
    }
}
