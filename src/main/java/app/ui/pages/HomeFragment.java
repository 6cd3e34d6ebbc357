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

/**
 * The home page shows a banner, two menu shortcuts and a refreshable news list. Banners reload
 * when the network state changes to 1.
 */
public final class HomeFragment extends BaseFragment {
    public static final HomeFragment.Companion companion = new HomeFragment.Companion(null);
    public final j0.b adapterProvider;
    public final j0.b disposableProvider;
    public final NetworkTask bannerTask;
    public final NetworkMonitor networkMonitor;
    public HashMap viewCache;
    public final j0.b tabPresenter;

    /**
     * Static accessors that the anonymous classes in the constructor use to reach the lazily held
     * values.
     */
    public static final DisposableManager getDisposableManager(HomeFragment fragment) {
        return (DisposableManager)fragment.disposableProvider.getValue();
    }

    public static final ArticleDataSource getTabPresenter(HomeFragment fragment) {
        return (ArticleDataSource)fragment.tabPresenter.getValue();
    }

    @Override
    public void Y(View view, Bundle bundle) {
        // The banner rotates every 5000 ms, and its images load through BannerImageLoader.
        j0.p.b.i.e(view, "view");
        ((Banner)findCachedView(R.id.banner)).setImageLoader(new BannerImageLoader()).setBannerStyle(5).setDelayTime(5000);
        // Both menu items share one click listener.
        NavigationClickListener listener = new NavigationClickListener(this);
        TextView documentFile = (TextView)this.findCachedView(R.id.document_file);
        j0.p.b.i.d(documentFile, "document_file");
        bindMenuItem(documentFile, R.string.tab_document_file_center, R.drawable.ic_download, listener);
        TextView v = (TextView)findCachedView(R.id.wiki);
        j0.p.b.i.d(v, "wiki");
        bindMenuItem(v, R.string.tab_wiki, R.drawable.ic_wiki, listener);
        ViewGroup refresh = (SmartRefreshLayout)findCachedView(R.id.refresh);
        j0.p.b.i.d(refresh, "refresh");
        Context context = refresh.getContext();
        RecyclerView news = (RecyclerView)findCachedView(R.id.news);
        j0.p.b.i.d(news, "news");
        news.setLayoutManager(new LinearLayoutManager(context, 1, false));
        ((RecyclerView)findCachedView(R.id.news)).g(new g0.q.b.l(context, 1));
        RecyclerView newsList = (RecyclerView)findCachedView(R.id.news);
        j0.p.b.i.d(newsList, "news");
        // The adapter outlives the view and is reattached to each new list.
        MultiTypeAdapter adapter = (MultiTypeAdapter)adapterProvider.getValue();
        adapter.setItems(null);
        newsList.setAdapter(adapter);
        ((SmartRefreshLayout)findCachedView(R.id.refresh)).L = true;
        ((SmartRefreshLayout)findCachedView(R.id.refresh)).x(true);
        ((SmartRefreshLayout)findCachedView(R.id.refresh)).z(new RefreshListener2(this));
        // The monitor registered here is unregistered in O(). Both steps are skipped when q() is
        // null.
        Context v2 = q();
        if (v2 != null) {
            NetworkMonitor monitor = networkMonitor;
            j0.p.b.i.d(v2, "this");
            monitor.register(v2);
        }

    }

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View root = this.F;
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Places the icon above the text with 10 px padding. A null drawable leaves the item without
     * an icon.
     */
    public final void bindMenuItem(TextView textView, int textRes, int iconRes, View.OnClickListener listener) {
        Drawable drawable = y().getDrawable(iconRes);
        Drawable icon = null;
        // Bounds are required because setCompoundDrawables draws nothing without them.
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            icon = drawable;
        }

        textView.setCompoundDrawables((Drawable)null, icon, (Drawable)null, (Drawable)null);
        textView.setCompoundDrawablePadding(10);
        textView.setText((CharSequence)y().getString(textRes));
        textView.setOnClickListener(listener);
    }

    @Override
    public void O() {
        super.O();
        // Undoes the registration from Y().
        Context context = q();
        if (context != null) {
            NetworkMonitor monitor = networkMonitor;
            j0.p.b.i.d(context, "this");
            monitor.unregister(context);
        }
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.page_home;
    }

    public HomeFragment() {
        this.disposableProvider = j0.c.a(new DisposableFactory());
        // The monitor reads bannerTask when notified, not when it is built, so bannerTask can be
        // assigned after it.
        this.networkMonitor = new NetworkMonitor() {
            @Override
            public void onNetworkChanged(int oldState, int newState) {
                // Only a change to state 1 restarts the banner load; other states are ignored.
                if (newState == 1) {
                    NetworkTask.executeDefault(HomeFragment.this.bannerTask, false, 1, (Object)null);
                }

            }
        };
        // Loads the banners and then the article list as one task.
        this.bannerTask = new NetworkTask(false, 1) {
            @Override
            public void doExecute() {
                g0.m.a.e activity = HomeFragment.this.m();
                // onCancel runs before the request, and onFinish runs when the chain ends.
                StateListener listener = (StateListener)(!(activity instanceof StateListener) ? null : activity);
                if (listener != null) {
                    listener.onCancel();
                }

                HomeFragment fragment = HomeFragment.this;
                // BannerBinder maps the banner result to the Boolean that the next step ignores.
                i0.a.j banners = CommonUtils.mapResult(DocumentApi.INSTANCE.getService().getBannerImages(5), ArticleListWrapper.INSTANCE, "").l(i0.a.u.a.b).i(i0.a.o.a.a.a()).h(new BannerBinder(fragment));
                j0.p.b.i.d(banners, "DocumentApi.getBannerIma\u2026rn@map true\n            }");
                banners.f(new i0.a.r.c() {
                    @Override
                    public Object a(Object value) {
                        j0.p.b.i.e((Boolean)value, "it");
                        // The banner value only triggers the article load from the tab presenter.
                        return DatedListLoader.loadDefault(HomeFragment.getTabPresenter(HomeFragment.this), null, 1, (Object)null);
                    }
                }).e(new i0.a.r.a() {
                    @Override
                    public final void run() {
                        Fragment owner = HomeFragment.this;
                        HomeFragment.Companion companion = HomeFragment.companion;
                        g0.m.a.e ownerActivity = owner.m();
                        StateListener stateListener;
                        stateListener = (StateListener)(!(ownerActivity instanceof StateListener) ? null : ownerActivity);
                        if (stateListener != null) {
                            stateListener.onFinish();
                        }

                        // Cleared so the network monitor or a refresh can start the task again.
                        executed = false;
                    }
                }).a(HomeFragment.getDisposableManager(HomeFragment.this).createSingleObserver(new i0.a.r.b() {
                    @Override
                    public void a(Object value) {
                        Boolean loaded = (Boolean)value;
                        // The Boolean is unused; only success sets deferred, and errors leave it
                        // unchanged.
                        deferred = true;
                    }
                }, ErrorLogger.INSTANCE));
            }
        };
        this.adapterProvider = j0.c.a(ArticleAdapterProvider.INSTANCE);
        this.tabPresenter = j0.c.a(new TabPresenterFactory());
    }
    public static final class Companion {
        public Companion(j0.p.b.f marker) {
        }
    }
    final class TabPresenterFactory extends j0.p.b.j implements j0.p.a.a<ArticleDataSource> {
        @Override
        public Object c() {
            return new ArticleDataSource(HomeFragment.this, new ArticleUpdater(HomeFragment.this), ArticleDateSelector2.INSTANCE);
        }

        TabPresenterFactory() {
            super(0);
        }
    }

    /**
     * Passes each banner path unchanged to Glide and loads it into the given ImageView.
     */
    public final class BannerImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, View view) {
            ImageView imageView = (ImageView)view;
            j0.p.b.i.e(context, "context");
            j0.p.b.i.e(imageView, "imageView");
            h0.c.a.h request = ((GlideRequests)h0.c.a.c.c(context).g(context)).m();
            request.L(path);
            ((GlideRequestBuilder)request).Q(h0.c.a.m.u.k.a_4).I(imageView);
        }
    }

    /**
     * Sends banner and article load errors to ErrorHandler.
     */
    public static final class ErrorLogger<T> implements i0.a.r.b {
        public static final HomeFragment.ErrorLogger INSTANCE = new HomeFragment.ErrorLogger<>();

        @Override
        public void a(Object value) {
            Throwable error = (Throwable)value;
            j0.p.b.i.d(error, "it");
            ErrorHandler.handleNetworkError(error);
        }
    }

    public static final class ArticleAdapterProvider extends j0.p.b.j implements j0.p.a.a<MultiTypeAdapter> {
        public static final HomeFragment.ArticleAdapterProvider INSTANCE = new HomeFragment.ArticleAdapterProvider();

        @Override
        public Object c() {
            MultiTypeAdapter adapter = new MultiTypeAdapter();
            // Only Article items have a registered holder.
            adapter.registerHolder(j0.p.b.p.a(Article.class), ItemViewHolderFactory.instance);
            return adapter;
        }

        public ArticleAdapterProvider() {
            super(0);
        }
    }

    /**
     * Reads Q when c() runs and ties the DisposableManager to that object.
     */
    final class DisposableFactory extends j0.p.b.j implements j0.p.a.a<DisposableManager> {
        @Override
        public Object c() {
            g0.o.h lifecycle = HomeFragment.this.Q;
            j0.p.b.i.d(lifecycle, "lifecycle");
            return new DisposableManager(lifecycle);
        }

        DisposableFactory() {
            super(0);
        }
    }

}
