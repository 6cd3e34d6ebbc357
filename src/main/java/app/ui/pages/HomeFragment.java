/*
 * Builds the home page: a banner carousel, two menu entries and a refreshable article list.
 * onViewCreated configures these views and registers a NetworkMonitor, which runs bannerTask when
 * it reports state 1. bannerTask fetches banner images, binds them, and then has the lazily built
 * ArticleDataSource load the articles. The adapter, DisposableManager and data source are lazies
 * kept for the fragment's life, while findCachedView's map is emptied with each view.
 */
package app.ui.pages;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.HashMap;

import app.common.CommonUtils;
import app.common.DatedListLoader;
import app.common.NetworkMonitor;
import app.common.NetworkTask;
import app.common.StateListener;
import app.image.GlideRequestBuilder;
import app.image.GlideRequests;
import app.network.ErrorHandler;
import app.network.api.DocumentApi;
import n.a.a.a.a.search.BaseFragment;
import app.leader.search.adapter.MultiTypeAdapter;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.Article;
import net.privilia.zhpg.utils.rx.DisposableManager;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DividerItemDecoration;
import kotlin.LazyKt;
import androidx.fragment.app.FragmentActivity;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.Lifecycle;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class HomeFragment extends BaseFragment {
    public static final HomeFragment.Companion companion = new HomeFragment.Companion(null);
    public final Lazy adapterProvider;
    public final Lazy disposableProvider;
    public final NetworkTask bannerTask;
    public final NetworkMonitor networkMonitor;
    public HashMap viewCache;
    /**
     * Built on first use by TabPresenterFactory and reached through getTabPresenter from the
     * banner chain.
     */
    public final Lazy tabPresenter;

    /**
     * These static accessors let the anonymous task and its callbacks reach the lazy values; each
     * one builds its value only on first access.
     */
    public static final DisposableManager getDisposableManager(HomeFragment fragment) {
        return (DisposableManager)fragment.disposableProvider.getValue();
    }

    public static final ArticleDataSource getTabPresenter(HomeFragment fragment) {
        return (ArticleDataSource)fragment.tabPresenter.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((Banner)findCachedView(R.id.banner)).setImageLoader(new BannerImageLoader()).setBannerStyle(5).setDelayTime(5000);
        NavigationClickListener listener = new NavigationClickListener(this);
        TextView documentFile = (TextView)this.findCachedView(R.id.document_file);
        Intrinsics.checkNotNullExpressionValue(documentFile, "document_file");
        // Both menu entries share the one NavigationClickListener built above for this fragment.
        bindMenuItem(documentFile, R.string.tab_document_file_center, R.drawable.ic_download, listener);
        TextView v = (TextView)findCachedView(R.id.wiki);
        Intrinsics.checkNotNullExpressionValue(v, "wiki");
        bindMenuItem(v, R.string.tab_wiki, R.drawable.ic_wiki, listener);
        ViewGroup refresh = (SmartRefreshLayout)findCachedView(R.id.refresh);
        Intrinsics.checkNotNullExpressionValue(refresh, "refresh");
        // The refresh layout's context is reused for the list's layout manager and its divider.
        Context context = refresh.getContext();
        RecyclerView news = (RecyclerView)findCachedView(R.id.news);
        Intrinsics.checkNotNullExpressionValue(news, "news");
        news.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        ((RecyclerView)findCachedView(R.id.news)).addItemDecoration(new DividerItemDecoration(context, 1));
        RecyclerView newsList = (RecyclerView)findCachedView(R.id.news);
        Intrinsics.checkNotNullExpressionValue(newsList, "news");
        // The adapter is created once per fragment and outlives the view; setItems(null) is called
        // before it is attached to the new list.
        MultiTypeAdapter adapter = (MultiTypeAdapter)adapterProvider.getValue();
        adapter.setItems(null);
        newsList.setAdapter(adapter);
        ((SmartRefreshLayout)findCachedView(R.id.refresh)).setEnableAutoLoadMore(true);
        ((SmartRefreshLayout)findCachedView(R.id.refresh)).setEnableLoadMore(true);
        ((SmartRefreshLayout)findCachedView(R.id.refresh)).setOnRefreshLoadMoreListener(new HomeRefreshListener(this));
        Context v2 = getContext();
        // Registration needs a context and pairs with the unregister in onDestroyView, which makes
        // the same check.
        if (v2 != null) {
            NetworkMonitor monitor = networkMonitor;
            Intrinsics.checkNotNullExpressionValue(v2, "this");
            monitor.register(v2);
        }

    }

    /**
     * Looks in the cache first, then in the root view; it returns null without caching when the
     * view is not created yet.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public final void bindMenuItem(TextView textView, int textRes, int iconRes, View.OnClickListener listener) {
        // A null drawable leaves icon null, so the text is shown without an icon.
        Drawable drawable = getResources().getDrawable(iconRes);
        Drawable icon = null;
        if (drawable != null) {
            // setCompoundDrawables draws nothing unless the drawable has bounds, so the intrinsic
            // size is set here. The icon goes in the top slot, above the text.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            icon = drawable;
        }

        textView.setCompoundDrawables((Drawable)null, icon, (Drawable)null, (Drawable)null);
        // Puts 10 pixels between the icon and the text.
        textView.setCompoundDrawablePadding(10);
        textView.setText(getResources().getString(textRes));
        textView.setOnClickListener(listener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Context context = getContext();
        if (context != null) {
            NetworkMonitor monitor = networkMonitor;
            Intrinsics.checkNotNullExpressionValue(context, "this");
            monitor.unregister(context);
        }
        // Cleared after super so stale views from the old layout are never returned later.
        clearViewCache();
    }

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void loadData() {
        clearViewCache();
    }

    @Override
    public int getLayoutId() {
        return R.layout.page_home;
    }

    public HomeFragment() {
        this.disposableProvider = LazyKt.lazy(new DisposableFactory());
        // The callback reads the bannerTask field when it fires, so once construction has finished
        // it sees the task assigned just below.
        this.networkMonitor = new NetworkMonitor() {
            @Override
            public void onNetworkChanged(int oldState, int newState) {
                if (newState == 1) {
                    // Only a change to state 1 triggers the banner load; oldState is not read.
                    NetworkTask.executeDefault(HomeFragment.this.bannerTask, false, 1, (Object)null);
                }

            }
        };
        this.bannerTask = new NetworkTask(false, 1) {
            @Override
            public void doExecute() {
                FragmentActivity activity = HomeFragment.this.getActivity();
                // onLoadingStarted runs before the request, and onFinish runs when the chain ends.
                StateListener listener = (StateListener)(!(activity instanceof StateListener) ? null : activity);
                if (listener != null) {
                    listener.onLoadingStarted();
                }

                HomeFragment fragment = HomeFragment.this;
                // Banner results are mapped through ArticleListWrapper, switched to the main
                // thread, and bound to the banner by BannerBinder, which yields a Boolean.
                Single banners = CommonUtils.mapResult(DocumentApi.INSTANCE.getService().getBannerImages(5), ArticleListWrapper.INSTANCE, "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new BannerBinder(fragment));
                Intrinsics.checkNotNullExpressionValue(banners, "DocumentApi.getBannerIma\u2026rn@map true\n            }");
                banners.flatMap(new Function() {
                    @Override
                    public Object apply(Object value) {
                        Intrinsics.checkNotNullParameter((Boolean)value, "it");
                        // Articles load only after the banner step emits. A banner failure skips
                        // this step and reaches ErrorLogger.
                        return DatedListLoader.loadDefault(HomeFragment.getTabPresenter(HomeFragment.this), null, 1, (Object)null);
                    }
                }).doFinally(new Action() {
                    @Override
                    public final void run() {
                        Fragment owner = HomeFragment.this;
                        HomeFragment.Companion companion = HomeFragment.companion;
                        FragmentActivity ownerActivity = owner.getActivity();
                        StateListener stateListener;
                        stateListener = (StateListener)(!(ownerActivity instanceof StateListener) ? null : ownerActivity);
                        if (stateListener != null) {
                            stateListener.onFinish();
                        }

                        // Runs after success, error or disposal, so executed is cleared whatever
                        // the outcome.
                        executed = false;
                    }
                }).subscribe(HomeFragment.getDisposableManager(HomeFragment.this).createSingleObserver(new Consumer() {
                    @Override
                    public void accept(Object value) {
                        Boolean loaded = (Boolean)value;
                        // The Boolean is not read; success only sets deferred.
                        deferred = true;
                    }
                }, ErrorLogger.INSTANCE));
            }
        };
        this.adapterProvider = LazyKt.lazy(ArticleAdapterProvider.INSTANCE);
        this.tabPresenter = LazyKt.lazy(new TabPresenterFactory());
    }
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
    final class TabPresenterFactory extends Lambda<ArticleDataSource> implements Function0<ArticleDataSource> {
        @Override
        public ArticleDataSource invoke() {
            // The data source gets this fragment, an ArticleUpdater bound to it, and the shared
            // HomeArticleDateSelector.
            return new ArticleDataSource(HomeFragment.this, new ArticleUpdater(HomeFragment.this), HomeArticleDateSelector.INSTANCE);
        }

        TabPresenterFactory() {
            super(0);
        }
    }

    public final class BannerImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, View view) {
            ImageView imageView = (ImageView)view;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(imageView, "imageView");
            // Each banner path is loaded as a drawable through Glide, caching both source and
            // transformed data on disk. The view must be an ImageView or the cast fails.
            RequestBuilder request = ((GlideRequests)Glide.with(context)).asDrawable();
            request.load(path);
            ((GlideRequestBuilder)request).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        }
    }

    /**
     * Receives failures from the combined banner and article chain and passes each one to
     * ErrorHandler.handleNetworkError.
     */
    public static final class ErrorLogger<T> implements Consumer {
        public static final HomeFragment.ErrorLogger INSTANCE = new HomeFragment.ErrorLogger<>();

        @Override
        public void accept(Object value) {
            Throwable error = (Throwable)value;
            Intrinsics.checkNotNullExpressionValue(error, "it");
            ErrorHandler.handleNetworkError(error);
        }
    }

    public static final class ArticleAdapterProvider extends Lambda<MultiTypeAdapter> implements Function0<MultiTypeAdapter> {
        public static final HomeFragment.ArticleAdapterProvider INSTANCE = new HomeFragment.ArticleAdapterProvider();

        @Override
        public MultiTypeAdapter invoke() {
            MultiTypeAdapter adapter = new MultiTypeAdapter();
            // Article items are mapped to ItemViewHolderFactory.instance; no other holder is
            // registered here.
            adapter.registerHolder(Reflection.getOrCreateKotlinClass(Article.class), ItemViewHolderFactory.instance);
            return adapter;
        }

        public ArticleAdapterProvider() {
            super(0);
        }
    }

    /**
     * Builds the DisposableManager bound to the fragment lifecycle; the banner chain's observer
     * comes from it.
     */
    final class DisposableFactory extends Lambda<DisposableManager> implements Function0<DisposableManager> {
        @Override
        public DisposableManager invoke() {
            Lifecycle lifecycle = HomeFragment.this.getLifecycle();
            Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
            return new DisposableManager(lifecycle);
        }

        DisposableFactory() {
            super(0);
        }
    }

}
