/*
 * Fetches an order's flow history for FlowHistoryFragment and shows it. doExecute reads
 * KEY_ORDER_ID, tells a StateListener host that loading started, requests the history on the io
 * scheduler and delivers it on the main thread. HistoryConsumer puts the list into the fragment's
 * adapter and marks it loaded, while ErrorLogger hands failures to ErrorHandler. LoadFinishAction
 * reports the end and clears executed whether the request succeeds or fails.
 */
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
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.view.ViewKt;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Action;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class FlowHistoryLoader extends NetworkTask {
    public final FlowHistoryFragment fragment;
    @Override
    public void doExecute() {
        Bundle bundle = this.fragment.getArgs();
        FlowHistoryFragment.Companion companion = FlowHistoryFragment.companion;

        String orderId;
        if ((orderId = bundle.getString("KEY_ORDER_ID")) != null) {
            FragmentActivity activity = this.fragment.getActivity();
            StateListener listener = (StateListener)(!(activity instanceof StateListener) ? null : activity);
            // onLoadingStarted is only called when the host activity implements StateListener.
            if (listener != null) {
                listener.onLoadingStarted();
            }

            OrderApi api = OrderApi.INSTANCE;
            Intrinsics.checkNotNullExpressionValue(orderId, "orderId");
            // ListResultMapper wraps the list in a Box. doFinally runs after success, error or
            // disposal. The observer comes from the fragment's lifecycle-bound DisposableManager,
            // so the subscription follows the fragment lifecycle.
            CommonUtils.mapResult(api.getOrderService().getOrderHistory(orderId), ListResultMapper.INSTANCE, "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(new LoadFinishAction(this)).subscribe(((DisposableManager)this.fragment.disposableProvider.getValue()).createSingleObserver(new HistoryConsumer<>(this), ErrorLogger.INSTANCE));
        } else {
            // Without an order ID nothing is requested and executed is cleared straight away,
            // since LoadFinishAction will not run.
            this.executed = false;
        }


    }

    public FlowHistoryLoader(FlowHistoryFragment fragment) {
        super(false, 1);
        this.fragment = fragment;
    }

    public static final class HistoryConsumer<T> implements Consumer {
        public final FlowHistoryLoader loader;
        @Override
        public void accept(Object value) {
            // A Box whose data is null leaves the adapter and historyLoaded untouched, so the next
            // onResume asks again.
            List list = (List)((Box)value).data;
            if (list != null) {
                FlowHistoryFragment owner = loader.fragment;
                FlowHistoryFragment.Companion companion = FlowHistoryFragment.companion;
                TimelineAdapter adapter = owner.getAdapter();
                // The new list replaces the current rows rather than adding to them.
                adapter.items.clear();
                adapter.items.addAll(list);
                adapter.notifyDataSetChanged();
                View v = loader.fragment.getView();
                if (v != null) {
                    ViewKt.setVisible(v, true);
                }
                FlowHistoryLoader task = loader;
                // With historyLoaded set, later onResume calls pass false to execute until
                // something clears it again.
                task.fragment.historyLoaded = true;
                task.deferred = true;
            }

        }

        public HistoryConsumer(FlowHistoryLoader loader) {
            this.loader = loader;
        }
    }

    public static final class LoadFinishAction implements Action {
        public final FlowHistoryLoader loader;
        @Override
        public final void run() {
            FlowHistoryFragment owner = loader.fragment;
            FlowHistoryFragment.Companion companion = FlowHistoryFragment.companion;
            FragmentActivity activity = owner.getActivity();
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

    public static final class ErrorLogger<T> implements Consumer {
        public static final FlowHistoryLoader.ErrorLogger INSTANCE = new FlowHistoryLoader.ErrorLogger<>();

        @Override
        public void accept(Object value) {
            // Only hands the error to ErrorHandler.handleNetworkError, so the list keeps whatever
            // rows it already had.
            Throwable error = (Throwable)value;
            Intrinsics.checkNotNullExpressionValue(error, "it");
            ErrorHandler.handleNetworkError(error);
        }
    }

    public static final class ListResultMapper extends Lambda<Box<List<? extends FlowHistory>>>
            implements Function1<List<? extends FlowHistory>, Box<List<? extends FlowHistory>>> {
        public static final FlowHistoryLoader.ListResultMapper INSTANCE = new FlowHistoryLoader.ListResultMapper();

        public ListResultMapper() {
            super(1);
        }

        @Override
        public Box<List<? extends FlowHistory>> invoke(List<? extends FlowHistory> value) {
            // Wraps the list in a Box, which HistoryConsumer unwraps through its data field and
            // checks for null.
            List list = (List)value;
            return new Box<>(list);
        }
    }
}
