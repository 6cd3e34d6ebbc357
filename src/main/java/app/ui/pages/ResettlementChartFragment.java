/*
 * Draws a grouped bar chart from a Resettlement parcelable stored under KEY_DATA in the fragment's
 * arguments: three housing categories, local, nearby and other, each with a payment-amount bar and
 * an area bar. onViewCreated first styles the chart, legend and axes, then, only when data is
 * present, builds two data sets, groups them, sizes the x axis to the groups and makes the chart
 * visible. Bar labels come from each entry's text through BarLabelFormatter, and x-axis labels
 * from ResettlementValueFormatter. Views are found through a cache that is cleared when the view
 * is destroyed.
 */
package app.ui.pages;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.renderer.LegendRenderer;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import n.a.a.a.a.search.BaseFragment;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.statistics.Resettlement;

/**
 * 安置点信息
 */
public final class ResettlementChartFragment extends BaseFragment {

    /**
     * View id to view cache filled by findCachedView and cleared in onDestroyView.
     */
    public HashMap cachedViews;

    @Override
    public int getLayoutId() {
        return R.layout.page_statistics_resettlement;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view cache so a recreated view is not served stale views.
        loadData();
    }

    @Override
    public void loadData() {
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the cached view for id i, else looks it up in the root view and caches it; returns
     * null without caching when there is no root view yet. A null result is cached but treated as
     * a miss next time.
     */
    public View findCachedView(int i) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        View view = (View) this.cachedViews.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = this.getView();
        if (view2 == null) {
            return null;
        }
        view = view2.findViewById(i);
        this.cachedViews.put(Integer.valueOf(i), view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Extra offsets are in dp and widen the plot's margins inside the chart view.
        BarChart barChart = (BarChart) findCachedView(R.id.chart);
        barChart.setExtraLeftOffset(5);
        float f = (float) 5;
        barChart.setExtraRightOffset(f);
        barChart.setExtraBottomOffset((float) 30);
        barChart.setHighlightPerTapEnabled(true);
        Description description = barChart.getDescription();
        description.setEnabled(false);
        Legend legend = barChart.getLegend();
        Legend.LegendVerticalAlignment legendVerticalAlignment = Legend.LegendVerticalAlignment.TOP;
        legend.setVerticalAlignment(legendVerticalAlignment);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        // The legend is drawn inside the plot, top right, one entry per line; its height is added
        // as top offset further down.
        legend.setDrawInside(true);
        legend.setTextSize((float) 18);
        legend.setTextColor(-7829368);
        legend.setYEntrySpace(3.0f);
        barChart.setDrawBarShadow(false);
        barChart.setFitBars(true);
        barChart.setDrawValueAboveBar(true);
        XAxis xAxis = barChart.getXAxis();
        XAxis.XAxisPosition xAxisPosition = XAxis.XAxisPosition.BOTTOM;
        xAxis.setPosition(xAxisPosition);
        xAxis.setDrawLabels(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(-1);
        xAxis.setAxisLineColor(-1);
        YAxis axisLeft = barChart.getAxisLeft();
        // Values start at zero on the left axis, and the right axis is hidden so only one scale is
        // shown.
        axisLeft.setAxisMinimum(0.0f);
        axisLeft.setTextColor(-1);
        axisLeft.setAxisLineColor(-1);
        YAxis axisRight = barChart.getAxisRight();
        axisRight.setEnabled(false);
        // Without KEY_DATA the chart keeps only the styling above and its layout visibility.
        Resettlement resettlement = (Resettlement) getArgs().getParcelable("KEY_DATA");
        if (resettlement != null) {
            // Each area text falls back to the zero-area string when missing. The x values 0, 1
            // and 2 are replaced when groupBars repositions the bars.
            String zeroAreaText = getString(R.string.statistics_zero_area);
            ArrayList arrayList = new ArrayList();
            float localHouseArea = (float) resettlement.getLocalHouseArea();
            String localHouseAreaText = resettlement.getLocalHouseAreaText();
            if (localHouseAreaText == null) {
                localHouseAreaText = zeroAreaText;
            }
            arrayList.add(new BarEntry(0.0f, localHouseArea, localHouseAreaText));
            float nearbyHouseArea = (float) resettlement.getNearbyHouseArea();
            String nearbyHouseAreaText = resettlement.getNearbyHouseAreaText();
            if (nearbyHouseAreaText == null) {
                nearbyHouseAreaText = zeroAreaText;
            }
            arrayList.add(new BarEntry(1.0f, nearbyHouseArea, nearbyHouseAreaText));
            float otherHouseArea = (float) resettlement.getOtherHouseArea();
            String otherHouseAreaText = resettlement.getOtherHouseAreaText();
            if (otherHouseAreaText != null) {
                zeroAreaText = otherHouseAreaText;
            }
            arrayList.add(new BarEntry(2.0f, otherHouseArea, zeroAreaText));
            String areaLabel = getString(R.string.statistics_resettlement_dimension_area);
            BarDataSet barDataSet = new BarDataSet(arrayList, areaLabel);
            barDataSet.setColor(getResources().getColor(R.color.color_statistics_resettlement_area));
            // Amount texts fall back to the zero-amount string the same way as the area texts.
            String zeroAmountText = getString(R.string.statistics_zero_amount);
            ArrayList arrayList2 = new ArrayList();
            float localHouseAmount = (float) resettlement.getLocalHouseAmount();
            String localHouseAmountText = resettlement.getLocalHouseAmountText();
            if (localHouseAmountText == null) {
                localHouseAmountText = zeroAmountText;
            }
            BarEntry barEntry = new BarEntry(0.0f, localHouseAmount, localHouseAmountText);
            arrayList2.add(barEntry);
            float nearbyHouseAmount = (float) resettlement.getNearbyHouseAmount();
            String nearbyHouseAmountText = resettlement.getNearbyHouseAmountText();
            if (nearbyHouseAmountText == null) {
                nearbyHouseAmountText = zeroAmountText;
            }
            arrayList2.add(new BarEntry(1.0f, nearbyHouseAmount, nearbyHouseAmountText));
            float otherHouseAmount = (float) resettlement.getOtherHouseAmount();
            String otherHouseAmountText = resettlement.getOtherHouseAmountText();
            if (otherHouseAmountText != null) {
                zeroAmountText = otherHouseAmountText;
            }
            arrayList2.add(new BarEntry(2.0f, otherHouseAmount, zeroAmountText));
            String paymentLabel = getString(R.string.statistics_resettlement_dimension_payment);
            BarDataSet barDataSet2 = new BarDataSet(arrayList2, paymentLabel);
            barDataSet2.setColor(getResources().getColor(R.color.color_statistics_resettlement_amount));
            BarChart barChart2 = (BarChart) findCachedView(R.id.chart);
            // Amount set first, so within each group the payment bar comes before the area bar,
            // and the legend lists them in that order.
            BarDataSet[] barDataSetArr = {barDataSet2, barDataSet};
            for (int i = 0; i < 2; i++) {
                barDataSetArr[i].setDrawIcons(false);
                barDataSetArr[i].setDrawValues(true);
                barDataSetArr[i].setValueTextSize(10.0f);
                barDataSetArr[i].setValueTextColor(-1);
                barDataSetArr[i].setValueFormatter(new BarLabelFormatter());
            }
            // Bar width 2 with group space 2 and bar space 0.5 gives a group width of 2 × (2 +
            // 0.5) + 2 = 7.
            BarData barData = new BarData(Arrays.copyOf(barDataSetArr, 2));
            float f2 = (float) 2;
            barData.setBarWidth(f2);
            XAxis xAxis2 = barChart2.getXAxis();
            xAxis2.setTextSize((float) 16);
            // Two bars per category, so 3 entries give 6; forcing 7 labels spaces them evenly from
            // axis minimum to maximum, both ends included.
            int entryCount = barDataSetArr[0].getEntryCount() * 2;
            xAxis2.setLabelCount(entryCount + 1, true);
            xAxis2.setAxisMinimum(0.0f);
            // Axis maximum is 7 × 3 = 21, the end of the last of the three groups starting at 0.
            xAxis2.setAxisMaximum(barData.getGroupWidth(f2, 0.5f) * ((float) barDataSetArr[0].getEntryCount()));
            // The formatter receives the label spacing 21 / 6 = 3.5, so labels fall at group edges
            // 0, 7, 14, 21 and group centers 3.5, 10.5, 17.5.
            xAxis2.setValueFormatter(new ResettlementValueFormatter(xAxis2.getAxisMaximum() / ((float) entryCount), this, barDataSetArr, barData));
            barChart2.highlightValues(null);
            barChart2.setData(barData);
            // groupBars needs data already set, so it follows setData; from x 0 it lays each group
            // over 7 units to match the axis range set above.
            barChart2.groupBars(0.0f, f2, 0.5f);
            Legend legend2 = barChart2.getLegend();
            Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
            LegendRenderer legendRenderer = barChart2.getLegendRenderer();
            Paint labelPaint = legendRenderer.getLabelPaint();
            // push the chart down by the height of the legend drawn inside it
            int length = legend2.getEntries().length;
            float lineHeight = Utils.getLineHeight(labelPaint);
            // Each legend line takes the label paint's line height plus its line spacing.
            float lineSpacing = Utils.getLineSpacing(labelPaint, fontMetrics) + lineHeight;
            // Adds the 3 dp entry space, converted to pixels, to each line, multiplies by the two
            // legend entries (one per data set), then converts back to dp; the result is the extra
            // top offset and the negative legend y offset.
            float convertPixelsToDp = Utils.convertPixelsToDp((Utils.convertDpToPixel(legend2.getYEntrySpace()) + lineSpacing) * length);
            barChart2.setExtraTopOffset(convertPixelsToDp);
            legend2.setYOffset(-convertPixelsToDp);
            // Redraw with the new data and offsets before showing the chart.
            barChart2.invalidate();
            barChart2.setVisibility(View.VISIBLE);
        }
    }
}
