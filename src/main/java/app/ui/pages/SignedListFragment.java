/*
 * Fragment that shows the SignedInfo items passed in its arguments and keeps the list scrolling on
 * its own. On view creation it reads the KEY_ITEMS parcelable list. If that list is non-empty, it
 * puts a LoopLayoutManager and a MultiTypeAdapter on the signed_list RecyclerView and starts a
 * repeating RxJava timer whose ticks scroll the list on the main thread. The timer's observer
 * comes from a DisposableManager built lazily from the fragment lifecycle. Views are found through
 * a per-fragment id cache that is emptied when the view is destroyed.
 */
package app.ui.pages;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.leader.search.adapter.MultiTypeAdapter;
import n.a.a.a.a.search.BaseFragment;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.statistics.SignedInfo;
import net.privilia.zhpg.utils.rx.DisposableManager;
import net.privilia.zhpg.widget.LoopLayoutManager;
import androidx.lifecycle.Lifecycle;

public final class SignedListFragment extends BaseFragment {
    /**
     * Returns the view for an id and stores the findViewById result. When the fragment has no view
     * yet it returns null and caches nothing. A null result is stored too, but it still counts as
     * a miss, so the next call searches again.
     */
    public View getCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = this.getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.page_statistics_signed_list;
    }

    /**
     * Built on first access from the fragment's Lifecycle; onViewCreated is the first place here
     * that reads it.
     */
    public final Lazy disposables$delegate = LazyKt.lazy(new DisposableFactory());

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache after the hierarchy is torn down keeps a recreated view from being
        // served references to the old one.
        loadData();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        Bundle args = getArgs();
        ArrayList parcelableArrayList = args.getParcelableArrayList("KEY_ITEMS");
        // A missing or empty list leaves the RecyclerView with no layout manager or adapter, and
        // no timer is started.
        boolean empty = parcelableArrayList == null || parcelableArrayList.isEmpty();
        if (!empty) {
            RecyclerView recyclerView = (RecyclerView) getCachedView(R.id.signed_list);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "signed_list");
            recyclerView.setLayoutManager(new LoopLayoutManager());
            MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
            // Items whose class is SignedInfo get their rows from SignedItemViewFactory.
            multiTypeAdapter.registerHolder(Reflection.getOrCreateKotlinClass(SignedInfo.class), SignedItemViewFactory.INSTANCE);
            multiTypeAdapter.setItems(parcelableArrayList);
            RecyclerView recyclerView2 = (RecyclerView) getCachedView(R.id.signed_list);
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "signed_list");
            recyclerView2.setAdapter(multiTypeAdapter);
            TimeUnit unit = TimeUnit.SECONDS;
            Scheduler scheduler = Schedulers.computation();
            if (unit == null) {
                throw new NullPointerException("unit is null");
            }
            if (scheduler == null) {
                throw new NullPointerException("scheduler is null");
            }
            // Reading the lazy delegate here creates the DisposableManager on first use, tied to
            // this fragment's lifecycle.
            DisposableManager disposables = (DisposableManager) this.disposables$delegate.getValue();
            // Every 5 seconds, scroll the list by the height of its first visible row.
            Consumer scrollToNext = new Consumer() {
                @Override
                public void accept(Object obj) {
                    View childAt = ((RecyclerView) SignedListFragment.this.getCachedView(R.id.signed_list)).getChildAt(0);
                    RecyclerView recyclerView = (RecyclerView) SignedListFragment.this.getCachedView(R.id.signed_list);
                    // If the RecyclerView has no child when a tick arrives, this check throws.
                    Intrinsics.checkNotNullExpressionValue(childAt, "firstChild");
                    // Example: a first row 48 pixels tall scrolls the list by 48 pixels, bringing
                    // the following row to the top.
                    recyclerView.smoothScrollBy(0, childAt.getHeight());
                }
            };
            // The initial delay and the period are both 5 seconds, so the first scroll comes 5
            // seconds after subscribing. Ticks are produced on the computation scheduler and moved
            // to the main thread, because smoothScrollBy touches views.
            Observable.interval(Math.max(0L, 5L), Math.max(0L, 5L), unit, scheduler).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(disposables.createObserver(scrollToNext, IgnoreErrorConsumer.INSTANCE, EmptyAction.INSTANCE));
        }
    }

    // Clears the view lookup cache.
    @Override
    public void loadData() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Function0 handed to LazyKt.lazy; as an inner class it reads the enclosing fragment's
     * lifecycle when invoked.
     */
    private final class DisposableFactory extends Lambda<DisposableManager> implements Function0<DisposableManager> {
        @Override
        public DisposableManager invoke() {
            Lifecycle lifecycle = SignedListFragment.this.getLifecycle();
            Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
            return new DisposableManager(lifecycle);
        }

        public DisposableFactory() {
            super(0);
        }
    }

    /**
     * Maps view ids to views; created on the first lookup and emptied, not discarded, by loadData.
     */
    public HashMap viewCache;
}
