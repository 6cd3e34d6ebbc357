/*
 * Closes the statistics charts screen when the bound view is clicked, by finishing the activity
 * given at construction.
 */
package app.order.review;

import android.view.View;

import net.privilia.zhpg.ui.activity.StatisticsChartsActivity;

public final class StatisticsChartsBackListener implements View.OnClickListener {
    public final StatisticsChartsActivity activity;

    @Override
    public final void onClick(View it) {
        this.activity.finish();
    }

    public StatisticsChartsBackListener(StatisticsChartsActivity activity) {
        this.activity = activity;
    }
}
