package app.ui.pages;

import android.os.Bundle;
import android.view.View;

import java.util.List;

import app.common.Box;
import app.common.CommonUtils;
import app.common.NetworkTask;
import app.common.StateListener;
import app.network.ErrorHandler;
import app.network.api.OrderApi;
import app.leader.search.adapter.TimelineAdapter;
import net.privilia.zhpg.entity.typg.FlowHistory;
import net.privilia.zhpg.utils.rx.DisposableManager;

/**
 * Loads the flow history of the fragment's order and fills the fragment's adapter.
 */
public final class FlowHistoryLoader extends NetworkTask {
    public final FlowHistoryFragment fragment;
    @Override
    public void doExecute() {
        Bundle bundle = this.fragment.getArgs();
        FlowHistoryFragment.Companion companion = FlowHistoryFragment.companion;

        String orderId;
        // Without KEY_ORDER_ID, nothing is requested.
        if ((orderId = bundle.getString("KEY_ORDER_ID")) != null) {
            g0.m.a.e activity = this.fragment.m();
            StateListener listener = (StateListener)(!(activity instanceof StateListener) ? null : activity);
            // onCancel is only called when the host activity implements StateListener.
            if (listener != null) {
                listener.onCancel();
            }

            OrderApi api = OrderApi.INSTANCE;
            j0.p.b.i.d(orderId, "orderId");
            // LoadFinishAction clears executed. HistoryConsumer takes the boxed list, and
            // ErrorLogger handles failures without touching the list.
            CommonUtils.mapResult(api.getService().getFlowHistory(orderId), ListResultMapper.INSTANCE, "").l(i0.a.u.a.b).i(i0.a.o.a.a.a()).e(new LoadFinishAction(this)).a(((DisposableManager)this.fragment.disposableProvider.getValue()).createSingleObserver(new HistoryConsumer<>(this), ErrorLogger.INSTANCE));
        } else {
            // Reset here so a later call can run once an order id is present.
            this.executed = false;
        }


    }

    public FlowHistoryLoader(FlowHistoryFragment fragment) {
        super(false, 1);
        this.fragment = fragment;
    }

    /**
     * Replaces the adapter contents with the loaded list and marks the fragment as loaded.
     */
    public static final class HistoryConsumer<T> implements i0.a.r.b {
        public final FlowHistoryLoader loader;
        @Override
        public void a(Object value) {
            List list = (List)((Box)value).data;
            // With null data, items and flags are left as they were, so historyLoaded stays false
            // and the next U() reloads.
            if (list != null) {
                FlowHistoryFragment owner = loader.fragment;
                FlowHistoryFragment.Companion companion = FlowHistoryFragment.companion;
                TimelineAdapter adapter = owner.getAdapter();
                // Replaced wholesale; entries are neither merged nor deduplicated.
                adapter.items.clear();
                adapter.items.addAll(list);
                adapter.a_4.b();
                View v = loader.fragment.F;
                if (v != null) {
                    g0.h.b.f.E0(v, true);
                }
                FlowHistoryLoader task = loader;
                // Set only after the items are in place, so U() skips the reload from then on.
                task.fragment.historyLoaded = true;
                task.deferred = true;
            }

        }

        public HistoryConsumer(FlowHistoryLoader loader) {
            this.loader = loader;
        }
    }

    /**
     * Calls onFinish on a StateListener host and resets executed so the task can run again.
     */
    public static final class LoadFinishAction implements i0.a.r.a {
        public final FlowHistoryLoader loader;
        @Override
        public final void run() {
            FlowHistoryFragment owner = loader.fragment;
            FlowHistoryFragment.Companion companion = FlowHistoryFragment.companion;
            g0.m.a.e activity = owner.m();
            StateListener listener;
            listener = (StateListener)(!(activity instanceof StateListener) ? null : activity);
            if (listener != null) {
                listener.onFinish();
            }

            loader.executed = false;
        }

        public LoadFinishAction(FlowHistoryLoader loader) {
            this.loader = loader;
        }
    }

    /**
     * Sends network errors to ErrorHandler. The adapter and historyLoaded stay unchanged.
     */
    public static final class ErrorLogger<T> implements i0.a.r.b {
        public static final FlowHistoryLoader.ErrorLogger INSTANCE = new FlowHistoryLoader.ErrorLogger<>();

        @Override
        public void a(Object value) {
            Throwable error = (Throwable)value;
            j0.p.b.i.d(error, "it");
            ErrorHandler.handleNetworkError(error);
        }
    }

    public static final class ListResultMapper extends j0.p.b.j
            implements j0.p.a.l<List<? extends FlowHistory>, Box<List<? extends FlowHistory>>> {
        public static final FlowHistoryLoader.ListResultMapper INSTANCE = new FlowHistoryLoader.ListResultMapper();

        public ListResultMapper() {
            super(1);
        }

        /**
         * Wraps the list as given, so a null list becomes a Box whose data HistoryConsumer
         * ignores.
         */
        @Override
        public Object b(Object value) {
            List list = (List)value;
            return new Box<>(list);
        }
    }
}
