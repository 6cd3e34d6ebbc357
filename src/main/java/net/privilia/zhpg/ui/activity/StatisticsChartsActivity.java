/*
 * Shows statistics as tabbed pages in a ViewPager, one page per TabCreator in tabCreators; each
 * creator gives a tab label and builds its page fragment from the loaded Response. initViews sets
 * up the tabs and an adapter with no data, then calls loadStatistics, which the top bar's refresh
 * button also calls. loadStatistics fetches on the io scheduler and shows a LoadingBar until the
 * call ends. On success it swaps in a new ChartsPagerAdapter carrying the response, keeping the
 * selected page. View lookups go through a per-id cache, and subscriptions through a
 * lifecycle-bound DisposableManager.
 */
package net.privilia.zhpg.ui.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Lifecycle;

import com.google.android.material.tabs.TabLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

import app.common.Box;
import app.common.CommonUtils;
import login.session.AppVisibilityMonitor;
import app.network.ErrorHandler;
import app.network.api.TaskApi;
import app.network.service.StatisticsApi;
import app.order.review.StatisticsChartsBackListener;
import app.order.review.list.BaseListActivity;
import n.a.a.widget.LoadingBar;

import net.privilia.zhpg.App;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.statistics.Response;
import net.privilia.zhpg.utils.rx.DisposableManager;
import net.privilia.zhpg.widget.ViewPager;

public final class StatisticsChartsActivity extends BaseListActivity {

    /**
     * Maps view ids to views for findCachedView. It is created on the first lookup.
     */
    public HashMap viewCache;

    public final Lazy disposableManager = LazyKt.lazy(new DisposableManagerProvider());

    /**
     * Array order is tab order and pager position, from index 0 (summary) to 5 (signed list).
     * getItem, getCount and getPageTitle all index this array.
     */
    @SuppressWarnings("unchecked")
    public final TabCreator<TabItem, Response>[] tabCreators = new TabCreator[]{
            new SummaryTabCreator(),
            new ExpropriationTabCreator(),
            new OrderInfoTabCreator(),
            new LandUsageTabCreator(),
            new ResettlementTabCreator(),
            new SignedTabCreator()
    };

    /**
     * Wraps R.id.progress_bar. It is built the first time loadStatistics shows it.
     */
    public final Lazy progressHelper = LazyKt.lazy(new ProgressHelperProvider());

    /**
     * 数据加载帮助工具
     */
    private final class ProgressHelperProvider extends Lambda<LoadingBar> implements Function0<LoadingBar> {
        ProgressHelperProvider() {super(0);}

        @Override
        public LoadingBar invoke() {
            return new LoadingBar(findCachedView(R.id.progress_bar));
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_statistics_charts;
    }

    @Override
    public void setupViews() {
        // The title layout goes into the top bar's container here, so initViews can later find
        // R.id.title inside it.
        getLayoutInflater().inflate(R.layout.top_bar_content_title, (FrameLayout) findCachedView(R.id.top_bar).findViewById(R.id.container));
        ((TextView) findCachedView(R.id.top_bar).findViewById(R.id.container).findViewById(R.id.title)).setGravity(Gravity.CENTER);
        // The top bar's more button becomes a visible refresh button that reloads the statistics.
        final ImageButton button = findCachedView(R.id.top_bar).findViewById(R.id.more);
        button.setImageResource(R.drawable.ic_refresh_statistics_charts);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                loadStatistics();
            }
        });
    }

    @Override
    public void initViews() {
        CharSequence title = getTitle();
        findCachedView(R.id.top_bar).findViewById(R.id.nav_btn).setOnClickListener(new StatisticsChartsBackListener(this));
        ((TextView) findCachedView(R.id.top_bar).findViewById(R.id.container).findViewById(R.id.title)).setText(title);

        ViewPager pager = (ViewPager) findCachedView(R.id.pager);
        Intrinsics.checkNotNullExpressionValue(pager, "pager");
        // With six creators the limit is 5, so every page stays alive once created and switching
        // tabs does not recreate its fragment.
        pager.setOffscreenPageLimit(tabCreators.length - 1);


        pager = (ViewPager) findCachedView(R.id.pager);
        Intrinsics.checkNotNullExpressionValue(pager, "pager");
        // This first adapter has no response, so every page fragment is built without data until
        // loadStatistics installs a new adapter.
        pager.setAdapter(new ChartsPagerAdapter(null));

        int primaryColor = this.getResources().getColor(R.color.colorPrimary);
        ((TabLayout) findCachedView(R.id.tabs)).setSelectedTabIndicatorColor(primaryColor);

        for (TabCreator<TabItem, Response> tabCreator : tabCreators) {
            TabLayout tabLayout = (TabLayout) findCachedView(R.id.tabs);
            final TabItem item = tabCreator.createTabItem();
            // Each tab gets the creator's label resource as its text and the item's id as its tag.
            TabLayout.Tab tab = ((TabLayout) findCachedView(R.id.tabs)).newTab().setText(item.labelRes).setTag(item.id);
            Intrinsics.checkNotNullExpressionValue(tab, "tabs.newTab().setText(item.label).setTag(item.id)");
            // Only the first tab added (tab count 0) is selected. The setupWithViewPager call that
            // follows rebuilds the tab strip from the adapter's page titles.
            tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
        }
        ((TabLayout) findCachedView(R.id.tabs)).setupWithViewPager((ViewPager) findCachedView(R.id.pager));
        // Initial load; the refresh button calls the same method.
        loadStatistics();
    }

    /**
     * When currentState is 2, it shows the empty page and a network-disconnected toast and makes
     * no request. Otherwise it shows the loading bar, calls getStatistics on the io scheduler,
     * maps the result to Box<Response> with ResponseWrapper, and handles the result on the main
     * thread.
     */
    public final void loadStatistics() {
        if (AppVisibilityMonitor.INSTANCE.getInstance().currentState == 2) {
            showEmptyState(true);
            App instance = App.emptyApp;
            Toast.makeText(App.instance, App.instance.getString(R.string.network_error_disconnected), Toast.LENGTH_SHORT).show();
            return;
        }
        ((LoadingBar) progressHelper.getValue()).show();
        // doFinally dismisses the loading bar after success, after error, or on disposal, so the
        // bar never stays up after the call ends.
        CommonUtils.mapResult(((StatisticsApi) TaskApi.taskService.getValue()).getStatistics(), ResponseWrapper.INSTANCE, "")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public final void run() {
                        ((LoadingBar) progressHelper.getValue()).dismiss();
                    }
                })
                .subscribe(((DisposableManager) disposableManager.getValue()).createSingleObserver(new Consumer<Box<Response>>() {
                    @Override
                    public void accept(Box<Response> value) {
                        // A box with null data shows the empty page instead of rebuilding the
                        // pager.
                        Response response = value.data;
                        if (response != null) {
                            showEmptyState(false);
                            ViewPager pager = (ViewPager) findCachedView(R.id.pager);
                            Intrinsics.checkNotNullExpressionValue(pager, "pager");
                            // The selected page is saved before the adapter is cleared and
                            // restored without animation afterwards, so after a refresh, e.g. from
                            // tab 3, the user stays on tab 3.
                            int currentItem = pager.getCurrentItem();
                            pager = (ViewPager) findCachedView(R.id.pager);
                            Intrinsics.checkNotNullExpressionValue(pager, "pager");
                            pager.setAdapter(null);
                            pager = (ViewPager) findCachedView(R.id.pager);
                            Intrinsics.checkNotNullExpressionValue(pager, "pager");
                            // A new adapter is needed because each ChartsPagerAdapter fixes its
                            // response at construction.
                            pager.setAdapter(new ChartsPagerAdapter(response));
                            ((ViewPager) findCachedView(R.id.pager)).setCurrentItem(currentItem, false);
                        } else {
                            showEmptyState(true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable it) {
                        // A failed request shows the empty page, and the error is passed to
                        // ErrorHandler.handleNetworkError.
                        showEmptyState(true);
                        Intrinsics.checkNotNullExpressionValue(it, "it");
                        ErrorHandler.handleNetworkError(it);
                    }
                }));
    }

    /**
     * 仅在图表隐藏时切换空页面与图表的显示
     */
    public final void showEmptyState(boolean empty) {
        LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.charts);
        Intrinsics.checkNotNullExpressionValue(linearLayout, "charts");
        // Once the charts are visible this does nothing, so a later failed refresh leaves the last
        // loaded charts on screen.
        if (((linearLayout).getVisibility() == View.VISIBLE) != true) {
            // When empty is true, empty_layout is shown and the charts are hidden; when false, the
            // reverse. The empty text view is made visible either way.
            FrameLayout frameLayout1 = (FrameLayout) findCachedView(R.id.empty_layout);
            Intrinsics.checkNotNullExpressionValue(frameLayout1, "empty_layout");
            (frameLayout1).setVisibility(empty ? View.VISIBLE : View.GONE);
            TextView textView = (TextView) (findCachedView(R.id.empty));
            Intrinsics.checkNotNullExpressionValue(textView, "empty");
            (textView).setVisibility(View.VISIBLE);
            LinearLayout linearLayout1 = (LinearLayout) (findCachedView(R.id.charts));
            Intrinsics.checkNotNullExpressionValue(linearLayout1, "charts");
            (linearLayout1).setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 按 id 缓存查找到的 View
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // A miss calls findViewById and stores the result, including null, so an id without a view
        // is searched again on each call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    private final class DisposableManagerProvider extends Lambda<DisposableManager> implements Function0<DisposableManager> {
        DisposableManagerProvider() {super(0);}

        @Override
        public DisposableManager invoke() {
            // Binds the subscription manager to this activity's lifecycle.
            Lifecycle hVar = StatisticsChartsActivity.this.getLifecycle();
            Intrinsics.checkNotNullExpressionValue(hVar, "lifecycle");
            return new DisposableManager(hVar);
        }
    }

    public static final int REQUEST_CREATOR_INDEX = 0;

    /**
     * Pairs a tab id with a label string resource. equals and hashCode use both fields; e.g. id 3
     * and label 5 hash to 3*31+5 = 98.
     */
    public static final class TabItem {
        public final int id;

        public final int labelRes;

        public TabItem(int id, int labelRes) {
            this.id = id;
            this.labelRes = labelRes;
        }

        public String toString() {
            return "TabItem(id=" + id + ", label=" + labelRes + ")";
        }

        public int hashCode() {
            return (id * 31) + labelRes;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof TabItem) {
                    TabItem tabItem = (TabItem) other;
                    if (id == tabItem.id) {
                        return labelRes == tabItem.labelRes;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }
    }

    /**
     * T describes the tab and D is the data a page is built from. createFragment receives null
     * when the adapter was built before any data loaded.
     */
    public interface TabCreator<T, D> {
        T createTabItem();

        Fragment createFragment(D data);
    }

    /**
     * Its pages map one to one to tabCreators, and the response given at construction is handed to
     * every fragment it creates.
     */
    public final class ChartsPagerAdapter extends FragmentStatePagerAdapter {
        public final Response response;

        public ChartsPagerAdapter(Response response) {
            // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page's
            // fragment reaches the resumed state.
            super(StatisticsChartsActivity.this.getSupportFragmentManager(), 1);
            this.response = response;
        }

        @Override
        public Fragment getItem(int position) {
            return tabCreators[position].createFragment(response);
        }

        @Override
        public int getCount() {
            return tabCreators.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Each call builds a new TabItem from the creator and reads its label resource.
            String string = getString(tabCreators[position].createTabItem().labelRes);
            Intrinsics.checkNotNullExpressionValue(string, "getString(mCreators[position].info.label)");
            return string;
        }
    }

}
