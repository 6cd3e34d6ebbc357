package net.privilia.zhpg.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import g0.o.h;
import g0.q.b.l;

import j0.p.b.i;
import j0.p.b.j;

import java.util.HashMap;

import app.common.DatedListLoader;
import app.leader.search.adapter.MultiTypeAdapter;
import app.order.review.CreatedTimeSelector;
import app.order.review.ErrorLoggingConsumer;
import app.order.review.NoopBooleanConsumer;
import app.order.review.ReviewListFactory;
import app.order.review.ReviewableOrderActionHandler;
import app.order.review.ReviewableOrderBackListener;
import app.lib.core.ui.activity.ReviewableOrderHolderFactory;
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
     * Created on the first findCachedView call. Keys are view ids.
     */
    public HashMap viewCache;

    public final j0.b disposableManager = j0.c.a(new DisposableManagerProvider());

    public final j0.b listAdapter = j0.c.a(new ListAdapterProvider());

    public final j0.b requestHelper = j0.c.a(new ReviewableOrderPagerProvider());

    @Override
    public int getLayoutResId() {
        return R.layout.activity_reviewable_order_list;
    }

    @Override
    public void setupViews() {
        // Puts the shared title layout into the top bar container. initViews looks up R.id.title
        // inside it, so this inflation has to come first.
        getLayoutInflater().inflate(R.layout.top_bar_content_title, (FrameLayout) findCachedView(R.id.top_bar).findViewById(R.id.container));
    }

    @Override
    public void initViews() {
        CharSequence title = getTitle();
        findCachedView(R.id.top_bar).findViewById(R.id.nav_btn).setOnClickListener(new ReviewableOrderBackListener(this));
        ((TextView) findCachedView(R.id.top_bar).findViewById(R.id.container).findViewById(R.id.title)).setText(title);
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.items);
        i.d(recyclerView, "items");
        recyclerView.setLayoutManager(new LinearLayoutManager(1, false));
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.items);
        recyclerView2.g(new l(this, 1));
        RecyclerView recyclerView3 = (RecyclerView) findCachedView(R.id.items);
        i.d(recyclerView3, "items");
        MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) listAdapter.getValue();
        multiTypeAdapter.setItems(null);
        recyclerView3.setAdapter(multiTypeAdapter);
        ((SmartRefreshLayout) findCachedView(R.id.refresh)).L = true;
        ((SmartRefreshLayout) findCachedView(R.id.refresh)).x(true);
        ((SmartRefreshLayout) findCachedView(R.id.refresh)).z(new ReviewableOrderRefreshListener(this));
    }

    /**
     * Builds the DisposableManager from the activity's c_3 object. The fetch in onResume
     * subscribes through this manager.
     */
    private final class DisposableManagerProvider extends j implements j0.p.a.a<DisposableManager> {
        DisposableManagerProvider() {super(0);}

        @Override
        public DisposableManager c() {
            h hVar = ReviewableOrderListActivity.this.c_3;
            i.d(hVar, "lifecycle");
            return new DisposableManager(hVar);
        }
    }

    /**
     * Registers a holder for ReviewableOrderInfo only. Items of any other class have no holder in
     * this adapter.
     */
    private final class ListAdapterProvider extends j implements j0.p.a.a<MultiTypeAdapter> {
        ListAdapterProvider() {super(0);}

        @Override
        public MultiTypeAdapter c() {
            MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
            multiTypeAdapter.registerHolder(j0.p.b.p.a(ReviewableOrderInfo.class), new ReviewListFactory(new ReviewableOrderHolderFactory(this)));
            return multiTypeAdapter;
        }
    }

    private final class ReviewableOrderPagerProvider extends j implements j0.p.a.a<ReviewableOrderPager> {
        ReviewableOrderPagerProvider() {super(0);}

        @Override
        public ReviewableOrderPager c() {
            return new ReviewableOrderPager(this, new ReviewableOrderActionHandler(this), CreatedTimeSelector.INSTANCE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so coming back to the screen reloads the
        // latest orders. The boolean result is dropped.
        DatedListLoader.fetchLatest(
                (ReviewableOrderPager)requestHelper.getValue(), null, 1, null)
                .a(((DisposableManager) disposableManager.getValue()).createSingleObserver(NoopBooleanConsumer.INSTANCE, ErrorLoggingConsumer.INSTANCE));
    }

    /**
     * 按 id 缓存查找到的 View
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // A null lookup is stored, but a stored null reads as a miss, so a missing view is
        // searched for again on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
