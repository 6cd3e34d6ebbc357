package app.ui.pages;

import android.os.Bundle;

import app.common.NetworkTask;
import app.common.StateListener;
import app.network.api.BitmapMapper;
import app.network.api.OrderApi;
import net.privilia.zhpg.utils.rx.DisposableManager;

/**
 * Fetches the flow chart for KEY_ORDER_ID, maps the response to a bitmap and shows it in the
 * owning fragment.
 */
public final class ChartLoader extends NetworkTask {
    public final FlowChartFragment owner;

    @Override
    public void doExecute() {
        Bundle bundle = this.owner.getArgs();
        FlowChartFragment.Companion companion = FlowChartFragment.Companion;
        FlowChartFragment.Companion companionAgain = FlowChartFragment.Companion;
        String orderId = bundle.getString("KEY_ORDER_ID");
        // Without an order id nothing is requested and onStart is never sent. Executed is cleared
        // at once, since no finish action will run.
        if (orderId != null) {
            g0.m.a.e activity = this.owner.m();
            StateListener stateListener = (StateListener) (!(activity instanceof StateListener) ? null : activity);
            if (stateListener != null) {
                stateListener.onStart();
            }
            OrderApi orderApi = OrderApi.INSTANCE;
            j0.p.b.i.d(orderId, "id");
            j0.p.b.i.e(orderId, "orderId");
            i0.a.j chart = orderApi.getOrderService().getFlowChart(orderId).h(BitmapMapper.INSTANCE);
            j0.p.b.i.d(chart, "mOrderService.getFlowCha\u2026tream(it.byteStream())) }");
            // The finish action and both consumers are attached through the fragment's
            // DisposableManager, built from its lifecycle.
            chart.l(i0.a.u.a.b).i(i0.a.o.a.a.a()).e(new LoadFinishAction(this))
                    .a(((DisposableManager) this.owner.disposables.getValue()).observer(new ChartImageConsumer<>(this), ChartErrorConsumer.INSTANCE));
        } else {
            this.executed = false;
        }
    }

    public ChartLoader(FlowChartFragment flowChartFragment) {
        super(false, 1);
        this.owner = flowChartFragment;
    }
}
