/*
 * Lists the attachments of one order, taken from the KEY_ORDER_ID extra, in a RecyclerView with a
 * header for each attachment type. initViews sets up the top bar and the list, shows the loading
 * bar and fetches the list on the IO scheduler. On the main thread it drops incomplete entries,
 * groups the rest by trimmed type and hands the flat list to the adapter. doFinally dismisses the
 * loading bar whatever the outcome, and errors go to ErrorConsumer. The adapter, downloader,
 * loading bar and disposable manager are lazy, each built once per activity on first read.
 */
package net.privilia.zhpg.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.collection.ArraySet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import app.network.api.OrderApi;
import app.order.review.AttachmentClickListener;
import app.order.review.AttachmentsRef;
import app.order.review.AttachmentViewHolderFactory;
import app.order.review.AttachmentsBackListener;
import app.order.review.PlainViewHolderFactory;
import app.order.review.list.BaseListActivity;
import app.common.Box;
import app.common.CommonUtils;
import n.a.a.widget.DividerItemDecoration;
import n.a.a.widget.LoadingBar;
import app.leader.search.adapter.MultiTypeAdapter;

import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.typg.Attachment;
import net.privilia.zhpg.entity.typg.AttachmentType;
import net.privilia.zhpg.utils.rx.DisposableManager;

public final class AttachmentsActivity extends BaseListActivity {
    public static final int DEFAULT_POSITION;
    public HashMap _$_findViewCache;
    public final Lazy disposableManager$delegate;
    public final Lazy apiService$delegate;
    /**
     * The downloader of the attachments, under the name the click listener reads.
     */
    public final Lazy apiServiceProvider;
    /**
     * Set from the intent in initViews; it is "" until then.
     */
    public String orderId;
    public final Lazy progressHandler$delegate;
    public final Lazy adapter$delegate;

    static {
        DEFAULT_POSITION = 0;
    }

    /**
     * Static accessor that lets inner classes, such as the doFinally action, read the lazy
     * LoadingBar.
     */
    public static final LoadingBar access$getProgressHandler$p(AttachmentsActivity activity) {
        return (LoadingBar) activity.progressHandler$delegate.getValue();
    }

    /**
     * Each call makes a new ProgressHandler, but all of them drive the same lazily built
     * LoadingBar.
     */
    public static final ProgressHandler getProgressHandler(AttachmentsActivity activity) {
        return new ProgressHandler(access$getProgressHandler$p(activity));
    }

    /**
     * A download's line on the loading bar: onProgress adds it while the file downloads, show(res)
     * takes it off again when the download has ended, whatever the outcome.
     */
    public static final class ProgressHandler {
        public final LoadingBar bar;

        public ProgressHandler(LoadingBar bar) {
            this.bar = bar;
        }

        public final void onProgress(int messageRes) {
            bar.addEntry(messageRes);
        }

        public final void show(int messageRes) {
            bar.removeEntry(messageRes);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_attachments;
    }

    @Override
    public void setupViews() {
        LayoutInflater layoutInflater = getLayoutInflater();
        View topBar = _$_findCachedViewById(R.id.top_bar);
        Intrinsics.checkNotNullExpressionValue(topBar, "top_bar");
        layoutInflater.inflate(R.layout.top_bar_content_title, (FrameLayout) topBar.findViewById(R.id.container));
    }

    @Override
    public void initViews() {
        // A missing extra makes the check below throw. An empty one calls finish(), which does not
        // leave this method, so the rest still runs and the request is sent with "".
        String stringExtra = getIntent().getStringExtra("KEY_ORDER_ID");
        Intrinsics.checkNotNullExpressionValue(stringExtra, "intent.getStringExtra(KEY_ORDER_ID)");
        this.orderId = stringExtra;
        if (stringExtra.length() == 0) {
            finish();
        }
        // The top bar shows the activity's own title, not a value from the intent.
        CharSequence title = getTitle();
        View topBar = _$_findCachedViewById(R.id.top_bar);
        Intrinsics.checkNotNullExpressionValue(topBar, "top_bar");
        ((ImageButton) topBar.findViewById(R.id.nav_btn)).setOnClickListener(new AttachmentsBackListener(this));
        View topBarView = _$_findCachedViewById(R.id.top_bar);
        Intrinsics.checkNotNullExpressionValue(topBarView, "top_bar");
        FrameLayout frameLayout = (FrameLayout) topBarView.findViewById(R.id.container);
        Intrinsics.checkNotNullExpressionValue(frameLayout, "top_bar.container");
        TextView textView = (TextView) frameLayout.findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(textView, "top_bar.container.title");
        textView.setText(title);
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.items);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "items");
        // A vertical list that is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        DividerItemDecoration decoration = new DividerItemDecoration(getResources().getColor(R.color.color_light_gray), 3, 0, 4);
        ((RecyclerView) _$_findCachedViewById(R.id.items)).addItemDecoration(decoration);
        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.items);
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "items");
        MultiTypeAdapter adapter = (MultiTypeAdapter) adapter$delegate.getValue();
        // The items are set to null before the adapter is attached; the success callback supplies
        // the grouped list later.
        adapter.setItems((List) null);
        recyclerView2.setAdapter(adapter);
        ((LoadingBar) progressHandler$delegate.getValue()).show();
        // The bar is shown before the request, and doFinally below dismisses it after success,
        // error or disposal.
        OrderApi orderApi = OrderApi.INSTANCE;
        String str = this.orderId;
        Intrinsics.checkNotNullParameter(str, "orderId");
        // mapResult with AttachmentListWrapper delivers a Box around the list. The request runs on
        // the IO scheduler and the callbacks on the main thread, where the adapter may be changed.
        CommonUtils.mapResult(orderApi.getOrderService().listAttachments(str), AttachmentListWrapper.INSTANCE, "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
            @Override
            public final void run() {
                AttachmentsActivity.access$getProgressHandler$p(AttachmentsActivity.this).dismiss();
            }
        }).subscribe(getDisposableManager().createSingleObserver(new Consumer() {
            @Override
            public void accept(Object result) {
                // A null list is treated as empty, so the adapter then receives an empty list.
                List items = (List) ((Box) result).value;
                AttachmentsActivity activity = AttachmentsActivity.this;
                int position = AttachmentsActivity.DEFAULT_POSITION;
                ArraySet seenTypes = new ArraySet<>();
                ArrayList list = new ArrayList<>();
                LinkedHashMap groups = new LinkedHashMap<>();
                for (Object item : items == null ? EmptyList.INSTANCE : items) {
                    // An attachment is kept only when its trimmed type, name and url are all
                    // non-empty. For example, a name of "  " or a null url drops it. The trimmed
                    // copies are used only for these checks; the original attachment object is
                    // what gets added.
                    Attachment attachment = (Attachment) item;
                    String type = attachment.getType();
                    String trimmedUrl = null;
                    String trimmedType;
                    if (type != null) {
                        trimmedType = StringsKt.trim(type).toString();
                    } else {
                        trimmedType = null;
                    }
                    // blank starts at 1 and is cleared only when the trimmed url has text.
                    int blank = 1;
                    if ((trimmedType != null && trimmedType.length() != 0 ? 0 : 1) != 0) {
                        continue;
                    }
                    String name = attachment.getName();
                    String trimmedName;
                    if (name != null) {
                        trimmedName = StringsKt.trim(name).toString();
                    } else {
                        trimmedName = null;
                    }
                    if ((trimmedName != null && trimmedName.length() != 0 ? 0 : 1) != 0) {
                        continue;
                    }
                    String url = attachment.getUrl();
                    if (url != null) {
                        trimmedUrl = StringsKt.trim(url).toString();
                    }
                    if (trimmedUrl != null && trimmedUrl.length() != 0) {
                        blank = 0;
                    }
                    if (blank != 0) {
                        continue;
                    }
                    // A header item is added before the first attachment of each type.
                    if (!seenTypes.contains(trimmedType)) {
                        // Types are compared after trimming, so " A" and "A" share one header.
                        // Entries of one type stay together: for types A, B, A the list becomes
                        // [A, a1, a2, B, b1].
                        seenTypes.add(trimmedType);
                        ArrayList group = new ArrayList<>();
                        // The header holds the trimmed type and is the first element of its group.
                        group.add(new AttachmentType(trimmedType));
                        groups.put(trimmedType, group);
                    }
                    ((List) groups.get(trimmedType)).add(attachment);
                }
                // LinkedHashMap keeps the groups in order of first appearance, so flattening
                // yields each header followed by its attachments. The result replaces the
                // adapter's items.
                for (Object group : groups.values()) {
                    list.addAll((List) group);
                }
                ((MultiTypeAdapter) activity.adapter$delegate.getValue()).setItems(list);
            }
        }, ErrorConsumer.INSTANCE));
    }

    /**
     * Builds the lifecycle-based manager on the first call. initViews uses it to create the
     * request's observer.
     */
    public final DisposableManager getDisposableManager() {
        return (DisposableManager) disposableManager$delegate.getValue();
    }

    public AttachmentsActivity() {
        final class DisposableManagerProvider extends Lambda<DisposableManager> implements Function0<DisposableManager> {
            @Override
            public DisposableManager invoke() {
                androidx.lifecycle.Lifecycle lifecycle = AttachmentsActivity.this.getLifecycle();
                Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
                return new DisposableManager(lifecycle);
            }

            public DisposableManagerProvider() {
                super(0);
            }
        }
        disposableManager$delegate = LazyKt.lazy(new DisposableManagerProvider());
        // ApiServiceFactory makes the downloader on first read, once per activity.
        apiService$delegate = LazyKt.lazy(ApiServiceFactory.INSTANCE);
        // The same Lazy as apiService$delegate, so both names give the same downloader.
        apiServiceProvider = apiService$delegate;
        orderId = "";
        final class ProgressHandlerProvider extends Lambda<LoadingBar> implements Function0<LoadingBar> {
            @Override
            public LoadingBar invoke() {
                // This must first be read after the layout is set. Before that, the lookup gives
                // null and the check throws.
                View view = AttachmentsActivity.this._$_findCachedViewById(R.id.progress_bar);
                Intrinsics.checkNotNullExpressionValue(view, "progress_bar");
                return new LoadingBar(view);
            }

            public ProgressHandlerProvider() {
                super(0);
            }
        }
        progressHandler$delegate = LazyKt.lazy(new ProgressHandlerProvider());
        final class AdapterProvider extends Lambda<MultiTypeAdapter> implements Function0<MultiTypeAdapter> {
            @Override
            public MultiTypeAdapter invoke() {
                MultiTypeAdapter adapter = new MultiTypeAdapter();
                // All attachment rows share one click listener, which holds a reference to this
                // activity. Headers use PlainViewHolderFactory and attachments use
                // AttachmentViewHolderFactory, which match the two item types initViews puts in
                // the list.
                AttachmentClickListener clickListener = new AttachmentClickListener(new AttachmentsRef(AttachmentsActivity.this));
                adapter.registerHolder(Reflection.getOrCreateKotlinClass(AttachmentType.class), PlainViewHolderFactory.INSTANCE);
                adapter.registerHolder(Reflection.getOrCreateKotlinClass(Attachment.class), new AttachmentViewHolderFactory(clickListener));
                return adapter;
            }

            public AdapterProvider() {
                super(0);
            }
        }
        adapter$delegate = LazyKt.lazy(new AdapterProvider());
    }

    /**
     * Caches each lookup by id. A stored null reads back as a miss, so an absent view is searched
     * for again on every call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
