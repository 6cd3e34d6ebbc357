/*
 * Shows one category's articles in a RecyclerView inside a SmartRefreshLayout. The adapter, pager
 * and disposable manager are built lazily on their first getValue; the adapter maps Article items
 * to ArticleHolderFactory, and the pager reaches back through PagerFactory.owner to read this
 * fragment's arguments. onViewCreated sets up the list, starts a first load, and routes
 * pull-to-refresh and load-more through the pager, with every subscription created by the
 * disposable manager. Views are looked up through a per-fragment cache that is emptied when the
 * view is destroyed.
 */
package app.ui.pages;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.DatedListLoader;
import app.leader.search.adapter.MultiTypeAdapter;
import n.a.a.a.a.search.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;

import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.Article;
import net.privilia.zhpg.utils.rx.DisposableManager;
import androidx.lifecycle.Lifecycle;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Articles of one category, with pull-to-refresh and load-more.
 */
public final class ArticleListFragment extends BaseFragment {

    public static final Companion companion = new Companion(null);

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Module string given to every ArticleModuleHolder, read through AdapterFactory.owner.
     */
    public final String module;
    public final kotlin.Lazy adapter;
    public final kotlin.Lazy disposables;
    public final kotlin.Lazy pager;
    /**
     * View id to view cache filled by findCachedView; created on first lookup and cleared in
     * onDestroyView.
     */
    public HashMap cachedViews;

    /**
     * The three lazies only store their factories here; nothing is built until the first getValue,
     * which happens in onViewCreated or a listener callback.
     */
    public ArticleListFragment(String str) {
        super();
        this.module = str;
        this.disposables = LazyKt.lazy(new DisposableManagerFactory());
        this.adapter = LazyKt.lazy(new AdapterFactory());
        this.pager = LazyKt.lazy(new PagerFactory());
    }

    @Override
    public int getLayoutId() {
        return R.layout.wiki_page_articles;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // loadData only clears the view cache here; without this, findCachedView would go on
        // returning views from the destroyed hierarchy after the view is recreated.
        loadData();
    }

    @Override
    public void loadData() {
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the cached view for id i, else looks it up in the current root view and caches the
     * result. With no root view yet it returns null and caches nothing. A lookup that finds
     * nothing stores null, which counts as a miss, so the next call searches again.
     */
    public View findCachedView(int i) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        View view = (View) this.cachedViews.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = this.getView();
        if (view2 == null) {
            return null;
        }
        view = view2.findViewById(i);
        this.cachedViews.put(Integer.valueOf(i), view);
        return view;
    }

    private final class DisposableManagerFactory extends Lambda<DisposableManager> implements Function0<DisposableManager> {

        DisposableManagerFactory() {
            super(0);
        }

        @Override
        public DisposableManager invoke() {
            // The manager is built with the lifecycle object this fragment has at first use.
            Lifecycle lifecycle = ArticleListFragment.this.getLifecycle();
            return new DisposableManager(lifecycle);
        }
    }

    /**
     * Builds the adapter on first use and registers one holder factory for the Article class.
     */
    final class AdapterFactory extends Lambda<MultiTypeAdapter> implements Function0<MultiTypeAdapter> {

        // outer fragment, read by the holder factory
        final ArticleListFragment owner = ArticleListFragment.this;

        AdapterFactory() {
            super(0);
        }

        @Override
        public MultiTypeAdapter invoke() {
            MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
            multiTypeAdapter.registerHolder(Reflection.getOrCreateKotlinClass(Article.class), new ArticleHolderFactory(this));
            return multiTypeAdapter;
        }
    }

    /**
     * Builds the ArticlePager on first use, passing itself so the pager can read owner's
     * arguments.
     */
    final class PagerFactory extends Lambda<ArticlePager> implements Function0<ArticlePager> {

        // outer fragment, read by the pager
        final ArticleListFragment owner = ArticleListFragment.this;

        PagerFactory() {
            super(0);
        }

        @Override
        public ArticlePager invoke() {
            return new ArticlePager(this, new ArticleListUpdater(new ArticleListHost(owner)), ArticleDateSelector.INSTANCE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Assumes the layout holds R.id.refresh; the cache has a root view by now because
        // onViewCreated runs after the view exists.
        Context context = ((SmartRefreshLayout) findCachedView(R.id.refresh)).getContext();
        RecyclerView recyclerView = (RecyclerView) ((SmartRefreshLayout) findCachedView(R.id.refresh)).findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, 1));
        // First getValue here builds the adapter; it starts with null items before being attached.
        MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) this.adapter.getValue();
        multiTypeAdapter.setItems(null);
        recyclerView.setAdapter(multiTypeAdapter);
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) findCachedView(R.id.refresh);
        smartRefreshLayout.setEnableAutoLoadMore(true);
        ((SmartRefreshLayout) findCachedView(R.id.refresh)).setEnableLoadMore(true);
        ((SmartRefreshLayout) findCachedView(R.id.refresh)).setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            // Pull-to-refresh chains FinishRefreshAction onto the request. Success values are ignored
            // and errors go to the network error handler.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ArticlePager articlePager = (ArticlePager) ArticleListFragment.this.pager.getValue();
                DatedListLoader.loadInitial(articlePager)
                        .doFinally(new FinishRefreshAction(refreshLayout))
                        .subscribe(((DisposableManager) ArticleListFragment.this.disposables.getValue())
                                .createSingleObserver(LoadMoreSuccessConsumer.INSTANCE, LoadMoreErrorConsumer.INSTANCE));
            }

            // Load-more follows the same pattern with FinishLoadMoreAction and the refresh
            // consumers.
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                ((ArticlePager) ArticleListFragment.this.pager.getValue()).loadMore()
                        .doFinally(new FinishLoadMoreAction(refreshLayout))
                        .subscribe(((DisposableManager) ArticleListFragment.this.disposables.getValue())
                                .createSingleObserver(RefreshSuccessConsumer.INSTANCE, RefreshErrorConsumer.INSTANCE));
            }
        });
        // Initial load on view creation, with the loader's optional argument left at its default;
        // no doFinally is chained because no refresh or load-more indicator is running yet.
        DatedListLoader.load$default((ArticlePager) pager.getValue(), null, 1, null)
                .subscribe(((DisposableManager) disposables.getValue()).createSingleObserver(InitialSuccessConsumer.INSTANCE, InitialErrorConsumer.INSTANCE));
    }
}
