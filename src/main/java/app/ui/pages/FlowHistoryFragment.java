/*
 * Shows an order's flow history as a timeline list. onViewCreated attaches a lazily built
 * TimelineAdapter to the RecyclerView and empties it, onResume asks FlowHistoryLoader to run, and
 * the loader fills the adapter and sets historyLoaded. historyLoaded and lastUpdate together
 * decide whether onResume asks for a fresh load. The bottom padding is kept in the fragment
 * arguments so it survives view recreation.
 */
package app.ui.pages;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import app.common.RangeProvider;
import app.common.ValueListener;
import n.a.a.a.a.search.BaseFragment;
import n.a.a.widget.SpacingItemDecoration;
import app.leader.search.adapter.TimelineAdapter;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.typg.FlowHistory;
import net.privilia.zhpg.utils.rx.DisposableManager;
import kotlin.Lazy;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.Lifecycle;

public final class FlowHistoryFragment extends BaseFragment implements ValueListener {
    public static final FlowHistoryFragment.Companion companion;
    /**
     * The loader sets this once a history list arrives. It is cleared on view creation and when
     * the host reports a newer length, so that onResume then passes true to the loader.
     */
    public boolean historyLoaded;
    /**
     * The largest length seen from a RangeProvider host; it starts at 0.
     */
    public long lastUpdate;
    public final Lazy disposableProvider;
    public final SpacingItemDecoration paddingDecoration;
    /**
     * Views found by id, filled lazily by findCachedView and emptied when the view is destroyed.
     */
    public HashMap viewCache;
    public final Lazy adapterProvider;
    public final FlowHistoryLoader loader;

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        RangeProvider rangeProvider = (RangeProvider)(!(activity instanceof RangeProvider) ? null : activity);
        // Reload when the host reports a newer value than the last one seen.
        if (rangeProvider != null) {
            // For example, with lastUpdate 0 and a host length of 5, lastUpdate becomes 5 and
            // historyLoaded is cleared; a later length of 5 changes nothing.
            long length = rangeProvider.getLength();
            if (length > lastUpdate) {
                lastUpdate = length;
                historyLoaded = false;
            }
        }

        // Passes true whenever no history has loaded yet, including just after the view was
        // recreated.
        loader.execute(!historyLoaded);
    }

    @Override
    public void onValueChanged(int type, Number size) {
        Intrinsics.checkNotNullParameter(size, "size");
        int intValue = size.intValue();
        // Only type 4 is handled. It stores the value under KEY_RESIZABLE_PADDING_BOTTOM so
        // onViewCreated can reapply it, updates the shared decoration, and rebinds the last item
        // so the new spacing is laid out.
        if (type == 4) {
            Bundle args = getArgs();
            args.putInt("KEY_RESIZABLE_PADDING_BOTTOM", intValue);
            paddingDecoration.spacing = intValue;
            TimelineAdapter<FlowHistory> adapter = getAdapter();
            adapter.notifyItemChanged(adapter.getItemCount() - 1);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        RecyclerView list = (RecyclerView)findCachedView(R.id.list);
        Intrinsics.checkNotNullExpressionValue(list, "list");
        list.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        int paddingBottom = getArgs().getInt("KEY_RESIZABLE_PADDING_BOTTOM", 0);
        paddingDecoration.spacing = paddingBottom;
        ((RecyclerView)findCachedView(R.id.list)).addItemDecoration(paddingDecoration);
        RecyclerView listView = (RecyclerView)findCachedView(R.id.list);
        Intrinsics.checkNotNullExpressionValue(listView, "list");
        TimelineAdapter<FlowHistory> adapter = getAdapter();
        // The adapter is created once per fragment and outlives the view. Rows from an earlier
        // view are therefore dropped, and historyLoaded is reset, before the adapter is attached.
        adapter.items.clear();
        historyLoaded = false;
        adapter.notifyDataSetChanged();
        listView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed view; keeping them would hand back stale instances
        // after the view is recreated.
        clearViewCache();
    }

    /**
     * BaseFragment calls this when the view is destroyed: the cached views go with it.
     */
    @Override
    public void loadData() {
        clearViewCache();
    }

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.page_flow_history;
    }

    public final TimelineAdapter<FlowHistory> getAdapter() {
        return (TimelineAdapter<FlowHistory>)this.adapterProvider.getValue();
    }

    /**
     * Looks in the cache first, then in the root view. It returns null without caching when the
     * view does not exist yet. A null lookup result is stored, but being null it is looked up
     * again on the next call.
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

    public FlowHistoryFragment() {
        this.loader = new FlowHistoryLoader(this);
        // Both lazies build their value on first use; the DisposableManager is bound to this
        // fragment's lifecycle.
        this.disposableProvider = LazyKt.lazy(new DisposableFactory());
        this.adapterProvider = LazyKt.lazy(FlowHistoryFragment.FlowAdapterProvider.INSTANCE);
        this.paddingDecoration = new SpacingItemDecoration(0);
    }

    static
    {
        companion = new FlowHistoryFragment.Companion(null);
    }
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
    /**
     * A shared stateless factory; each invoke gives a new TimelineAdapter whose holders come from
     * FlowHistoryViewHolderFactory.
     */
    public static final class FlowAdapterProvider extends Lambda<TimelineAdapter<FlowHistory>> implements Function0<TimelineAdapter<FlowHistory>> {
        public static final FlowHistoryFragment.FlowAdapterProvider INSTANCE;
        @Override
        public TimelineAdapter<FlowHistory> invoke() {
            return new TimelineAdapter<>(FlowHistoryViewHolderFactory.INSTANCE);
        }

        public FlowAdapterProvider() {
            super(0);
        }

        static {
            INSTANCE = new FlowHistoryFragment.FlowAdapterProvider();
        }
    }
    final class DisposableFactory extends Lambda<DisposableManager> implements Function0<DisposableManager> {
        @Override
        public DisposableManager invoke() {
            Lifecycle lifecycle = FlowHistoryFragment.this.getLifecycle();
            Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
            return new DisposableManager(lifecycle);
        }

        DisposableFactory() {
            super(0);
        }
    }

}
