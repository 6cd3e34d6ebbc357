/*
 * Labels each bar with its BarEntry data object's toString, so every entry shown needs non-null
 * data.
 */
package app.ui.pages;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

public final class BarLabelFormatter extends ValueFormatter {

    @Override
    public String getBarLabel(BarEntry barEntry) {
        String obj = barEntry.getData().toString();
        return obj;
    }
}
