/*
 * Fetches the process chart image for the order named in the owner's arguments and delivers it to
 * FlowChartFragment. doExecute tells a StateListener host that loading started, requests the image
 * on the io scheduler, maps the body to a Bitmap and observes the result on the main thread.
 * LoadFinishAction closes the run, ChartImageConsumer shows the result and ChartErrorConsumer
 * reports failures. The subscription goes through the owner's lifecycle-bound DisposableManager.
 */
package app.ui.pages;

import android.os.Bundle;

import app.common.NetworkTask;
import app.common.StateListener;
import app.network.api.BitmapMapper;
import app.network.api.OrderApi;
import net.privilia.zhpg.utils.rx.DisposableManager;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class ChartLoader extends NetworkTask {
    public final FlowChartFragment owner;

    @Override
    public void doExecute() {
        Bundle bundle = this.owner.getArgs();
        String orderId = bundle.getString("KEY_ORDER_ID");
        // Without an order id nothing is requested and onLoadingStarted is never sent. Executed is cleared
        // at once, since no finish action will run.
        if (orderId != null) {
            FragmentActivity activity = this.owner.getActivity();
            // Only a host activity that implements StateListener hears about the load; any other
            // activity, or no activity, is skipped without error.
            StateListener stateListener = (StateListener) (!(activity instanceof StateListener) ? null : activity);
            if (stateListener != null) {
                stateListener.onLoadingStarted();
            }
            OrderApi orderApi = OrderApi.INSTANCE;
            Intrinsics.checkNotNullExpressionValue(orderId, "id");
            Intrinsics.checkNotNullParameter(orderId, "orderId");
            Single chart = orderApi.getOrderService().getProcessImage(orderId).map(BitmapMapper.INSTANCE);
            Intrinsics.checkNotNullExpressionValue(chart, "mOrderService.getFlowCha\u2026tream(it.byteStream())) }");
            // doFinally runs after success and after error alike, so the host's onFinish and the
            // reset of executed happen even when the request fails.
            chart.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(new LoadFinishAction(this))
                    .subscribe(((DisposableManager) this.owner.disposables.getValue()).observer(new ChartImageConsumer<>(this), ChartErrorConsumer.INSTANCE));
        } else {
            this.executed = false;
        }
    }

    public ChartLoader(FlowChartFragment flowChartFragment) {
        super(false, 1);
        this.owner = flowChartFragment;
    }
}
