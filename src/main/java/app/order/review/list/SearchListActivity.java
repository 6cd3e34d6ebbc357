/*
 * An abstract screen with a search bar, category tabs, a pager, and a search list fragment in the
 * content area. initViews wires the back, search, close and tab listeners and attaches the pager
 * adapter. It then shows a loading bar and fetches categories from the subclass on an IO thread,
 * turning them into tabs on the main thread. The bar is dismissed when the load ends, on success
 * or error. Helpers are built lazily on first use, and views are found through a per-activity
 * cache. Subclasses supply the category source, the list fragment and the tab items.
 */
package app.order.review.list;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.functions.Action;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.common.CommonUtils;
import app.common.FragmentHolder;
import app.model.ClientParam;
import n.a.a.a.a.search.SearchListFragment;
import n.a.a.a.a.search.SearchPager;
import n.a.a.widget.LoadingBar;
import n.a.a.widget.SearchBarController;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.ContentCategory;
import net.privilia.zhpg.entity.Result;
import net.privilia.zhpg.utils.rx.DisposableManager;
import net.privilia.zhpg.widget.ViewPager;

public abstract class SearchListActivity<T extends ClientParam> extends BaseListActivity implements SearchListFragment.SearchListListener {
    /**
     * Built from the activity lifecycle on first use. Each subscription made here and in
     * SearchQueryListener goes through its createSingleObserver.
     */
    public final Lazy disposables = kotlin.LazyKt.lazy(new DisposableManagerFactory());
    public final DisposableManager getDisposables() {
        return (DisposableManager) this.disposables.getValue();
    }

    /**
     * The first access inflates into the top bar found by id, so it must come after setContentView
     * has run.
     */
    public final Lazy searchViewHolder = kotlin.LazyKt.lazy(new SearchBarFactory());
    /**
     * The first access resolves or creates the content fragment; later accesses return that same
     * instance.
     */
    public final Lazy fragmentHolder = kotlin.LazyKt.lazy(new SearchFragmentFactory());
    /**
     * One adapter instance is shared by the pager and by CategoriesTabsBinder, which refills it.
     */
    public final Lazy tabAdapter = kotlin.LazyKt.lazy(new PagerAdapterFactory());

    public abstract io.reactivex.Single<Result<List<ContentCategory>>> fetchCategories();

    public abstract SearchListFragment<T> createFragment();

    /**
     * A null result makes SearchFragmentFactory create and add a new fragment; a non-null result
     * is reused as it is.
     */
    public abstract SearchListFragment<T> resolveFragment(Fragment fragment);

    /**
     * Each item supplies one pager page through getFragment and its page title through getData.
     */
    public abstract FragmentHolder<String> createTabItem(ContentCategory category);

    public final Lazy progressHandler = kotlin.LazyKt.lazy(new LoadingBarFactory());

    public final LoadingBar getProgressHandler() {
        return (LoadingBar) this.progressHandler.getValue();
    }

    /**
     * The minimum tab width in pixels, read once from tab_min_width. CategoriesTabsBinder
     * multiplies it by the tab count to choose the tab mode.
     */
    public final Lazy minTabWidth = kotlin.LazyKt.lazy(new TabMinWidthFactory());
    public static final int INITIAL_TAB = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_item_list;
    }

    public final SearchBarController getSearchViewHolder() {
        return (SearchBarController) this.searchViewHolder.getValue();
    }

    @Override
    public void initViews() {
        ((ImageButton) findCachedView(R.id.top_bar).findViewById(R.id.nav_btn))
                .setOnClickListener(new BackClickListener(this));
        SearchBarController searchBar = getSearchViewHolder();
        String hint = searchBar.contentView.getContext().getString(R.string.wiki_search_hint);
        Intrinsics.checkNotNullExpressionValue(hint, "context.getString(hintId)");
        searchBar.setHintText(hint);
        getSearchViewHolder().setOnCloseListener(new SearchCloseListener(this));
        // The query listener is assigned straight to the controller's field rather than through a
        // setter.
        getSearchViewHolder().listener = new SearchQueryListener(this);
        androidx.viewpager.widget.ViewPager pager = (ViewPager) findCachedView(R.id.pager);
        Intrinsics.checkNotNullExpressionValue(pager, "pager");
        // The pager gets the adapter before categories arrive, so it starts with zero pages.
        pager.setAdapter((CategoryPagerAdapter) this.tabAdapter.getValue());

        //noinspection deprecation
        ((TabLayout) findCachedView(R.id.tabs)).setSelectedTabIndicatorColor(
                getResources().getColor(R.color.colorPrimary)
        );
        TabLayout tabs = (TabLayout) findCachedView(R.id.tabs);
        TabReselectListener reselectListener = new TabReselectListener(this);
        tabs.addOnTabSelectedListener(reselectListener);
        // Shown before the request starts. While it is showing, onBackPressed ignores back
        // presses.
        getProgressHandler().show();
        // mapResult wraps the list through CategoryListMapper. The tab binding comes after
        // observeOn, so view changes run on the main thread while the fetch runs on an IO thread.
        io.reactivex.Single categoriesObservable = CommonUtils
                .mapResult(fetchCategories(), CategoryListMapper.INSTANCE, "")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(new CategoriesTabsBinder<>(this));
        Intrinsics.checkNotNullExpressionValue(categoriesObservable, "getCategoriesForTabs()\n \u2026}\n            }\n        }");
        // doFinally dismisses the loading bar after success, after error, or on disposal.
        categoriesObservable.doFinally(new Action() {
            @Override
            public final void run() {
                getProgressHandler().dismiss();
            }
        }).subscribe(getDisposables().createSingleObserver(
                CategoryLoadedConsumer.INSTANCE, CategoryLoadErrorConsumer.INSTANCE
        ));
    }

    /**
     * Maps a view id to the view found for it; it is created on the first lookup.
     */
    public HashMap viewCache;

    // Looks views up once and keeps them by id.
    public View findCachedView(int index) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A cached null counts as a miss, so an id that was not found before is searched again on
        // each call.
        View view = (View) this.viewCache.get(index);
        if (view == null) {
            view = findViewById(index);
            this.viewCache.put(index, view);
        }
        return view;
    }

    /**
     * A pager adapter whose pages and titles come from tabItems. CategoriesTabsBinder fills that
     * list and then calls notifyDataSetChanged.
     */
    public final class CategoryPagerAdapter extends FragmentStatePagerAdapter {
        public CategoryPagerAdapter() {
            // Flag 1 is FragmentStatePagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only
            // the visible page is resumed.
            super(SearchListActivity.this.getSupportFragmentManager(), 1);
        }

        public final ArrayList<FragmentHolder<String>> tabItems = new ArrayList<>();

        @Override
        public int getCount() {
            return this.tabItems.size();
        }

        @Override
        public Fragment getItem(int position) {
            return this.tabItems.get(position).getFragment();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.tabItems.get(position).getData();
        }
    }

    private class SearchFragmentFactory extends Lambda<SearchListFragment<T>> implements Function0<SearchListFragment<T>> {
        SearchFragmentFactory() {
            super(0);
        }

        @Override
        public SearchListFragment<T> invoke() {
            // A fragment can already sit in R.id.content after the activity is recreated; it is
            // reused if resolveFragment accepts it.
            Fragment content = getSupportFragmentManager().findFragmentById(R.id.content);
            SearchListFragment<T> fragment = SearchListActivity.this.resolveFragment(content);
            if (fragment == null) {
                fragment = SearchListActivity.this.createFragment();

                FragmentManager manager = SearchListActivity.this.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                Intrinsics.checkNotNullExpressionValue(transaction, "supportFragmentManager.beginTransaction()");
                // A fragment in the container that resolveFragment did not accept is removed in
                // the same transaction, so only the new one stays.
                if (content != null) {
                    transaction.remove(content);
                    Intrinsics.checkNotNullExpressionValue(transaction, "transaction.remove(f)");
                }

                transaction.add(R.id.content, fragment, null);
                transaction.show(fragment);
                // commit schedules the transaction, so the fragment is attached after this
                // returns, not during it.
                transaction.commit();
            } else if (fragment.isHidden()) {
                FragmentManager manager = SearchListActivity.this.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                transaction.show(fragment);
                transaction.commit();
            }
            return fragment;
        }
    }

    private class SearchBarFactory extends Lambda<SearchBarController> implements Function0<SearchBarController> {
        SearchBarFactory() {
            super(0);
        }

        @Override
        public SearchBarController invoke() {
            LayoutInflater layoutInflater = SearchListActivity.this.getLayoutInflater();
            View topBar = SearchListActivity.this.findCachedView(R.id.top_bar);
            Intrinsics.checkNotNullExpressionValue(topBar, "top_bar");

            // With a non-null root, inflate attaches the layout to the top bar container and
            // returns that container, so the controller is built on the container view.
            View searchBarView = layoutInflater.inflate(R.layout.top_bar_content_search, (FrameLayout)topBar.findViewById(R.id.container));
            Intrinsics.checkNotNullExpressionValue(searchBarView, "layoutInflater.inflate(R…earch, top_bar.container)");
            return new SearchBarController(searchBarView);
        }
    }

    private class PagerAdapterFactory extends Lambda<CategoryPagerAdapter> implements Function0<CategoryPagerAdapter> {
        PagerAdapterFactory() {
            super(0);
        }

        @Override
        public CategoryPagerAdapter invoke() {
            return new CategoryPagerAdapter();
        }
    }

    private class TabMinWidthFactory extends Lambda<Float> implements Function0<Float> {
        TabMinWidthFactory() {
            super(0);
        }

        @Override
        public Float invoke() {
            // getDimension converts the resource to pixels for the current screen density.
            return getResources().getDimension(R.dimen.tab_min_width);
        }
    }

    private class LoadingBarFactory extends Lambda<LoadingBar> implements Function0<LoadingBar> {
        LoadingBarFactory() {
            super(0);
        }

        @Override
        public LoadingBar invoke() {
            return new LoadingBar(SearchListActivity.this.findCachedView(R.id.progress_bar));
        }
    }
    
    private class DisposableManagerFactory extends Lambda<DisposableManager> implements Function0<DisposableManager> {
        DisposableManagerFactory() {
            super(0);
        }

        @Override
        public DisposableManager invoke() {
            androidx.lifecycle.Lifecycle lifecycle = SearchListActivity.this.getLifecycle();
            Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
            return new DisposableManager(lifecycle);
        }
    }

    /**
     * On a list item touch, the keyboard is hidden and the top back-stack entry is popped.
     */
    @Override
    public void onItemTouch() {
        getSearchViewHolder().hideKeyboard();
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        // This can create the content fragment if nothing has used the holder yet; the fragment's
        // view model is cast to SearchPager.
        SearchPager pager = (SearchPager) (((SearchListFragment) fragmentHolder.getValue()).viewModel.getValue());

        // A pull-to-refresh loads the next page. RefreshCompleteAction stops both indicators once
        // it succeeds or fails.
        pager.loadMore().doFinally(new RefreshCompleteAction(refreshLayout))
                .subscribe(getDisposables().createSingleObserver(
                        RefreshSuccessConsumer.INSTANCE, RefreshErrorConsumer.INSTANCE));
    }

    @Override
    public void onBackPressed() {
        // Back presses do nothing while the loading bar shows; otherwise the dispatcher handles
        // them.
        if (!getProgressHandler().isShowing()) {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
