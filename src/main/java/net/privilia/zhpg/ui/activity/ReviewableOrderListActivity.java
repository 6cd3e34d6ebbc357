/*
 * Shows the list of orders that can be reviewed. The screen has a top bar with a back button and
 * title, a vertical RecyclerView fed by a MultiTypeAdapter, and a SmartRefreshLayout with
 * pull-to-refresh and auto load-more. The adapter, a lifecycle-bound DisposableManager and a
 * ReviewableOrderPager are each built on first use by a Function0 provider. setupViews must run
 * before initViews, because initViews looks up the title view that setupViews inflates. Each
 * onResume fetches the newest page through the pager, and views are looked up once and kept in
 * viewCache.
 */
package net.privilia.zhpg.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;

import app.common.DatedListLoader;
import app.leader.search.adapter.MultiTypeAdapter;
import app.order.review.CreatedTimeSelector;
import app.order.review.ErrorLoggingConsumer;
import app.order.review.NoopBooleanConsumer;
import app.order.review.ReviewListFactory;
import app.order.review.ReviewableOrderActionHandler;
import app.order.review.ReviewableOrderBackListener;
import app.order.review.ReviewableOrderItemListener;
import app.order.review.ListActivityHolder;
import app.order.review.ReviewableOrderListOwner;
import app.order.review.ReviewableOrderPager;
import app.order.review.ReviewableOrderRefreshListener;
import app.order.review.list.BaseListActivity;

import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.typg.ReviewableOrderInfo;
import net.privilia.zhpg.utils.rx.DisposableManager;

/**
 * 可复核订单列表
 */
public final class ReviewableOrderListActivity extends BaseListActivity {

    /**
     * Maps view ids to views found by findCachedView. It is created on the first lookup and kept
     * for the life of the activity.
     */
    public HashMap viewCache;

    /**
     * Built on first getValue from this activity's Lifecycle; the onResume subscription is created
     * through it.
     */
    public final Lazy disposableManager = LazyKt.lazy(new DisposableManagerProvider());

    /**
     * Built on first read in initViews, with ReviewableOrderInfo as its only registered item type.
     */
    public final Lazy adapter = LazyKt.lazy(new ListAdapterProvider());

    /**
     * First read in onResume. The refresh listener and item handlers reach it through this
     * activity.
     */
    public final Lazy pagerProvider = LazyKt.lazy(new ReviewableOrderPagerProvider());

    @Override
    public int getLayoutResId() {
        return R.layout.activity_reviewable_order_list;
    }

    @Override
    public void setupViews() {
        // Puts the title layout inside the top bar's container; initViews later finds R.id.title
        // inside it.
        getLayoutInflater().inflate(R.layout.top_bar_content_title, (FrameLayout) findCachedView(R.id.top_bar).findViewById(R.id.container));
    }

    @Override
    public void initViews() {
        CharSequence title = getTitle();
        // The activity's title text is copied into the inflated title view on the next line.
        findCachedView(R.id.top_bar).findViewById(R.id.nav_btn).setOnClickListener(new ReviewableOrderBackListener(this));
        ((TextView) findCachedView(R.id.top_bar).findViewById(R.id.container).findViewById(R.id.title)).setText(title);
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.items);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "items");
        // Vertical and not reversed, so the first item is at the top.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.items);
        // Orientation 1 is vertical, so dividers are drawn between rows.
        recyclerView2.addItemDecoration(new DividerItemDecoration(this, 1));
        RecyclerView recyclerView3 = (RecyclerView) findCachedView(R.id.items);
        Intrinsics.checkNotNullExpressionValue(recyclerView3, "items");
        MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) adapter.getValue();
        // The list starts with no items until a load delivers them.
        multiTypeAdapter.setItems(null);
        recyclerView3.setAdapter(multiTypeAdapter);
        ((SmartRefreshLayout) findCachedView(R.id.refresh)).setEnableAutoLoadMore(true);
        ((SmartRefreshLayout) findCachedView(R.id.refresh)).setEnableLoadMore(true);
        ((SmartRefreshLayout) findCachedView(R.id.refresh)).setOnRefreshLoadMoreListener(new ReviewableOrderRefreshListener(this));
    }

    private final class DisposableManagerProvider extends Lambda<DisposableManager> implements Function0<DisposableManager> {
        DisposableManagerProvider() {super(0);}

        @Override
        public DisposableManager invoke() {
            Lifecycle hVar = ReviewableOrderListActivity.this.getLifecycle();
            Intrinsics.checkNotNullExpressionValue(hVar, "lifecycle");
            return new DisposableManager(hVar);
        }
    }

    private final class ListAdapterProvider extends Lambda<MultiTypeAdapter> implements Function0<MultiTypeAdapter> {
        ListAdapterProvider() {super(0);}

        @Override
        public MultiTypeAdapter invoke() {
            MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
            // ReviewableOrderInfo rows are bound through ReviewListFactory, whose item listener
            // wraps this activity in a ListActivityHolder.
            multiTypeAdapter.registerHolder(Reflection.getOrCreateKotlinClass(ReviewableOrderInfo.class), new ReviewListFactory(new ReviewableOrderItemListener(new ListActivityHolder(ReviewableOrderListActivity.this))));
            return multiTypeAdapter;
        }
    }

    private final class ReviewableOrderPagerProvider extends Lambda<ReviewableOrderPager> implements Function0<ReviewableOrderPager> {
        ReviewableOrderPagerProvider() {super(0);}

        @Override
        public ReviewableOrderPager invoke() {
            // One owner wrapping this activity is shared by the pager and its action handler,
            // together with CreatedTimeSelector.INSTANCE.
            ReviewableOrderListOwner owner = new ReviewableOrderListOwner(ReviewableOrderListActivity.this);
            return new ReviewableOrderPager(owner, new ReviewableOrderActionHandler(owner), CreatedTimeSelector.INSTANCE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen reloads the newest page. The
        // subscription is tied to the lifecycle through disposableManager; success goes to
        // NoopBooleanConsumer.INSTANCE and errors go to ErrorLoggingConsumer.INSTANCE.
        DatedListLoader.fetchLatest(
                (ReviewableOrderPager)pagerProvider.getValue(), null, 1, null)
                .subscribe(((DisposableManager) disposableManager.getValue()).createSingleObserver(NoopBooleanConsumer.INSTANCE, ErrorLoggingConsumer.INSTANCE));
    }

    /**
     * 按 id 缓存查找到的 View
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // A miss calls findViewById and stores the result, including null. Because get then
        // returns null again, an id with no view is searched afresh on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
