/*
 * A value formatter for the resettlement chart that labels three positions, at one, three and five
 * times step, with the local, nearby and other strings, and returns an empty label for every other
 * value.
 */
package app.ui.pages;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import net.privilia.zhpg.df.R;

public final class ResettlementValueFormatter extends ValueFormatter {
    public final float step;
    public final ResettlementChartFragment fragment;

    public ResettlementValueFormatter(float step, ResettlementChartFragment resettlementChartFragment, BarDataSet[] dataSets, BarData barData) {
        this.step = step;
        this.fragment = resettlementChartFragment;
    }

    @Override
    public String getFormattedValue(float value) {
        String s;
        float step = this.step;
        // A match within 0.01 tolerates float error. For example, with step 1.5, the values 4.5
        // and 4.505 get the nearby label, while 4.52 gets none.
        if (Math.abs(value - step) < 0.01) {
            s = this.fragment.getString(R.string.statistics_resettlement_local);
        }
        else if (Math.abs(value - step * 3.0f) < 0.01) {
            s = this.fragment.getString(R.string.statistics_resettlement_nearby);
        }
        else if (Math.abs(value - step * 5.0f) < 0.01) {
            s = this.fragment.getString(R.string.statistics_resettlement_other);
        }
        else {
            return "";
        }
        return s;
    }
}
