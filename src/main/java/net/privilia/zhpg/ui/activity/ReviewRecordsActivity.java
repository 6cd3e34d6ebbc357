/*
 * Lists the review records of one order, whose id, optional field code and reviewable flag come
 * from the intent built by start. initViews closes the screen if the order id is missing.
 * Otherwise it wires back navigation, a vertical list backed by a MultiTypeAdapter,
 * pull-to-refresh and, when reviewable, a new-application button, then loads the records.
 * loadReviews fetches the records off the main thread and hands a non-null list to the adapter,
 * and a refresh-triggered load also closes the refresh indicator. Returning from request 1001 with
 * an OK result reloads the list.
 */
package net.privilia.zhpg.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.ErrorHandler;
import app.network.api.OrderApi;
import app.order.review.OrderViewHolderCreator;
import app.order.review.ReviewApplyClickListener;
import app.order.review.ReviewItemClickListener;
import app.order.review.ReviewRecordsBackClickListener;
import app.order.review.ReviewRecordsRefreshListener;
import app.order.review.list.BaseListActivity;
import app.common.Box;
import app.common.CommonUtils;
import n.a.a.widget.FadeController;
import app.leader.search.adapter.MultiTypeAdapter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.typg.ReviewRecord;
import net.privilia.zhpg.utils.rx.DisposableManager;
import net.privilia.zhpg.widget.SquareButton;

public final class ReviewRecordsActivity extends BaseListActivity {
    public static final int DEFAULT_FLAG = 0;
    public HashMap viewCache;
    /**
     * Lifecycle-bound manager that creates the observer for each load.
     */
    public final Lazy disposables = LazyKt.lazy(new DisposableManagerFactory());
    /**
     * Created on first use when the reviewable button is attached.
     */
    public final Lazy listPresenter = LazyKt.lazy(ListPresenterFactory.INSTANCE);
    /**
     * Built on first access with a holder for ReviewRecord items; the same adapter is reused
     * across reloads.
     */
    public final Lazy adapter = LazyKt.lazy(new AdapterFactory());
    /**
     * Flag 1 reads the order id and flag 0 the field code. Each extra is read once on first access
     * and kept after that.
     */
    public final Lazy orderIdProvider = LazyKt.lazy(new IntentExtraProvider(1, this));
    public final Lazy fieldCodeProvider = LazyKt.lazy(new IntentExtraProvider(0, this));

    @Override
    public void initViews() {
        String orderId = getOrderId();
        // Without an order id the screen closes before any view is wired or any request is sent.
        if (orderId == null || orderId.length() == 0) {
            finish();
            return;
        }
        ((ImageButton) findCachedView(R.id.top_bar).findViewById(R.id.nav_btn)).setOnClickListener(new ReviewRecordsBackClickListener(this));
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.records);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.records);
        recyclerView2.setAdapter((MultiTypeAdapter) this.adapter.getValue());
        ((SmartRefreshLayout) findCachedView(R.id.refresh)).setOnRefreshListener(new ReviewRecordsRefreshListener(this));
        // The button appears only when KEY_REVIEWABLE is true; a missing extra defaults to false
        // and hides it.
        if (getIntent().getBooleanExtra("KEY_REVIEWABLE", false)) {
            SquareButton squareButton = (SquareButton) findCachedView(R.id.new_application);
            squareButton.setVisibility(View.VISIBLE);
            FadeController fadeController = (FadeController) this.listPresenter.getValue();
            SquareButton squareButton2 = (SquareButton) findCachedView(R.id.new_application);
            fadeController.attachFade(squareButton2, new ReviewApplyClickListener(this));
            ((FadeController) this.listPresenter.getValue()).resetAll();
        } else {
            SquareButton squareButton3 = (SquareButton) findCachedView(R.id.new_application);
            squareButton3.setVisibility(View.GONE);
        }
        // The initial load passes false, so doFinally leaves the refresh indicator alone.
        loadReviews(false);
    }

    @Override
    public void setupViews() {
        String fieldCode = (String) this.fieldCodeProvider.getValue();
        if (fieldCode != null) {
            getLayoutInflater().inflate(R.layout.top_bar_content_order_detail_titles, (FrameLayout) findCachedView(R.id.top_bar).findViewById(R.id.container));
            ((TextView) ((FrameLayout) findCachedView(R.id.top_bar).findViewById(R.id.container)).findViewById(R.id.title)).setText(getTitle());
            TextView textView = (TextView) ((FrameLayout) findCachedView(R.id.top_bar).findViewById(R.id.container)).findViewById(R.id.sub_title);
            textView.setText(getString(R.string.review_records_title_field_code, fieldCode));
            return;
        }
        getLayoutInflater().inflate(R.layout.top_bar_content_title, (FrameLayout) findCachedView(R.id.top_bar).findViewById(R.id.container));
        ((TextView) ((FrameLayout) findCachedView(R.id.top_bar).findViewById(R.id.container)).findViewById(R.id.title)).setText(getTitle());
    }

    public final void loadReviews(final boolean refreshing) {
        OrderApi orderApi = OrderApi.INSTANCE;
        String orderId = getOrderId();
        // Records are fetched on the io scheduler and wrapped in a Box by ReviewRecordListWrapper.
        // doFinally runs on the main thread after either success or error.
        CommonUtils.mapResult(orderApi.getOrderAuxService().getReviewRecords(orderId), ReviewRecordListWrapper.INSTANCE, "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
            @Override
            public final void run() {
                // Close the pull-to-refresh indicator when triggered by it
                if (refreshing) {
                    ((SmartRefreshLayout) ReviewRecordsActivity.this.findCachedView(R.id.refresh)).finishRefresh();
                }
            }
        }).subscribe(((DisposableManager) this.disposables.getValue()).createSingleObserver(new Consumer<Box<List<? extends ReviewRecord>>>() {
            @Override
            public final void accept(Box<List<? extends ReviewRecord>> box) {
                List<? extends ReviewRecord> list = box.data;
                // A null list leaves the items already shown; an empty list clears them.
                if (list != null) {
                    ((MultiTypeAdapter) ReviewRecordsActivity.this.adapter.getValue()).setItems(list);
                }
            }
        }, ErrorLogger.INSTANCE));
    }

    /**
     * Read through the lazy provider, so the intent extra is looked up only once.
     */
    public final String getOrderId() {
        return (String) this.orderIdProvider.getValue();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_review_records;
    }

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // -1 is Activity.RESULT_OK; only that result for request 1001 triggers a reload.
        if (requestCode == 1001 && resultCode == -1) {
            loadReviews(false);
        }
        // The superclass still receives every result, including ones handled here.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    public static final class IntentExtraProvider extends Lambda<String> implements Function0<String> {
        final int $flag;
        final Object this$0;

        /**
         * The flag selects which extra to read; the object must be a ReviewRecordsActivity, since
         * invoke casts it.
         */
        public IntentExtraProvider(int i, Object obj) {
            super(0);
            this.$flag = i;
            this.this$0 = obj;
        }

        @Override
        public final String invoke() {
            int i = this.$flag;
            if (i == 0) {
                return ((ReviewRecordsActivity) this.this$0).getIntent().getStringExtra("KEY_FIELD_CODE");
            } else if (i != 1) {
                // Any flag other than 0 or 1 throws a NullPointerException.
                throw null;
            } else {
                return ((ReviewRecordsActivity) this.this$0).getIntent().getStringExtra("KEY_ORDER_ID");
            }
        }
    }

    public final class DisposableManagerFactory extends Lambda<DisposableManager> implements Function0<DisposableManager> {
        public DisposableManagerFactory() {
            super(0);
        }

        @Override
        public final DisposableManager invoke() {
            ReviewRecordsActivity reviewRecordsActivity = ReviewRecordsActivity.this;
            Lifecycle lifecycle = reviewRecordsActivity.getLifecycle();
            return new DisposableManager(lifecycle);
        }
    }

    /**
     * Wraps the fetched list in a Box for mapResult; the list may be null, which accept checks
     * later.
     */
    public static final class ReviewRecordListWrapper extends Lambda<Box<List<? extends ReviewRecord>>> implements Function1<List<? extends ReviewRecord>, Box<List<? extends ReviewRecord>>> {
        public static final ReviewRecordListWrapper INSTANCE = new ReviewRecordListWrapper();

        public ReviewRecordListWrapper() {
            super(1);
        }

        @Override
        public final Box<List<? extends ReviewRecord>> invoke(List<? extends ReviewRecord> list) {
            return new Box<>(list);
        }
    }

    /**
     * Forwards load errors to ErrorHandler.handleNetworkError.
     */
    public static final class ErrorLogger implements Consumer<Throwable> {
        public static final ErrorLogger INSTANCE = new ErrorLogger();

        @Override
        public final void accept(Throwable th) {
            ErrorHandler.handleNetworkError(th);
        }
    }

    public final class AdapterFactory extends Lambda<MultiTypeAdapter> implements Function0<MultiTypeAdapter> {
        public AdapterFactory() {
            super(0);
        }

        @Override
        public final MultiTypeAdapter invoke() {
            MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
            ReviewItemClickListener clickListener = new ReviewItemClickListener(ReviewRecordsActivity.this);
            // ReviewRecord items are bound by OrderViewHolderCreator, and taps go to a listener
            // that holds this activity.
            multiTypeAdapter.registerHolder(Reflection.getOrCreateKotlinClass(ReviewRecord.class), new OrderViewHolderCreator(clickListener));
            return multiTypeAdapter;
        }
    }

    /**
     * Supplies the FadeController that handles the new-application button.
     */
    public static final class ListPresenterFactory extends Lambda<FadeController> implements Function0<FadeController> {
        public static final ListPresenterFactory INSTANCE = new ListPresenterFactory();

        public ListPresenterFactory() {
            super(0);
        }

        @Override
        public final FadeController invoke() {
            return new FadeController();
        }
    }

    /**
     * The field code may be null, in which case setupViews shows the single-line title; the three
     * keys match those read back by this activity.
     */
    public static final void start(Context context, String orderId, String fieldCode, boolean reviewable) {
        Intent intent = new Intent(context, ReviewRecordsActivity.class);
        intent.putExtra("KEY_ORDER_ID", orderId);
        intent.putExtra("KEY_FIELD_CODE", fieldCode);
        intent.putExtra("KEY_REVIEWABLE", reviewable);
        context.startActivity(intent);
    }
}
