/*
 * Fragment that draws land-usage items from its arguments as a pie chart. onViewCreated reads the
 * parcelled list, configures the chart and legend, and turns each item into a slice whose legend
 * label has the area in brackets and whose value label shows the area. A LegendLayoutListener then
 * refits the legend after each layout. Views come from a per-fragment id-to-View cache, which
 * loadData empties and onDestroyView calls, so views from a destroyed view hierarchy are not
 * reused.
 */
package app.ui.pages;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import n.a.a.a.a.search.BaseFragment;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.statistics.LandUsage;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class LandUsageChartFragment extends BaseFragment {

    /**
     * Maps view ids to found views; it is created on first lookup and cleared when the view is
     * destroyed.
     */
    public HashMap cachedViews;

    /**
     * Built once on first getValue from DefaultColorsProvider, then shared by later uses.
     */
    public final Lazy colors = LazyKt.lazy(DefaultColorsProvider.INSTANCE);

    @Override
    public int getLayoutId() {
        return R.layout.page_statistics_land_usage;
    }

    @Override
    public void loadData() {
        // Only clears the view cache; nothing is fetched here.
        HashMap views = this.cachedViews;
        if (views != null) {
            views.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.loadData();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // requireArguments throws if the fragment was created without arguments. A missing or
        // empty "KEY_ITEMS" list returns early, leaving the chart unconfigured and its visibility
        // unchanged.
        ArrayList _items = requireArguments().getParcelableArrayList("KEY_ITEMS");
        if (_items == null || _items.isEmpty()) {
            return;
        } else {
            final float SAFE_MARGIN = 4.f;
            PieChart pieChart = (PieChart) findCachedView(R.id.chart);
            Intrinsics.checkNotNullExpressionValue(pieChart, "chart");
            pieChart.setExtraLeftOffset(SAFE_MARGIN);
            pieChart.setExtraRightOffset(SAFE_MARGIN);
            //initial angle, from top
            pieChart.setRotationAngle((float) -90);
            pieChart.setHighlightPerTapEnabled(true);
            ComponentBase description = pieChart.getDescription();
            Intrinsics.checkNotNullExpressionValue(description, "chart.description");
            description.setEnabled(false);
            // Setting the transparent circle to the hole radius leaves no visible translucent ring
            // around the hole.
            pieChart.setTransparentCircleRadius(pieChart.getHoleRadius());
            pieChart.setRotationEnabled(false);
            pieChart.setDrawEntryLabels(false);
            Legend legend = pieChart.getLegend();
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
            legend.setOrientation(Legend.LegendOrientation.VERTICAL);
            legend.setDrawInside(true);
            legend.setTextSize(18.f);
            legend.setTextColor(-7829368);
            legend.setYEntrySpace(3.f);
            pieChart.setHoleColor(0);

            // A listener is added on every view creation, and it recomputes offsets each time the
            // chart is laid out.
            pieChart.addOnLayoutChangeListener(new LegendLayoutListener(pieChart));

            ArrayList entries = new ArrayList();
            Collection mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(_items, 10));
            Iterator iterator = _items.iterator();

            while (iterator.hasNext()) {
                LandUsage usage = (LandUsage) iterator.next();
                Double value = usage.getValue();
                // A null value becomes a 0 slice. The legend label is label[area], and the area is
                // also stored as the entry's data for the formatter. For example, label Farm, area
                // 12.5 and value 30 give a slice of 30f labelled Farm[12.5].
                Object entry = new PieEntry((float) (value != null ? (double) value.floatValue() : 0.0F), usage.getLabel() + "[" + usage.getArea() + "]", usage.getArea());
                mapped.add(entry);
            }

            entries.addAll(mapped);
            PieChart dataChart = (PieChart) this.findCachedView(R.id.chart);
            Intrinsics.checkNotNullExpressionValue(dataChart, "chart");
            // The null data-set label leaves the set unnamed in the legend.
            PieDataSet dataSet = new PieDataSet(entries, (String) null);
            //Whether to draw slice icons or not.
            dataSet.setDrawIcons(false);
            //Sets the spacing that is left out between the slices in dp.
            dataSet.setSliceSpace(0.0F);
            //Sets the distance that the current selected slice is shifted away from the center (off the radius of the pie).
            dataSet.setSelectionShift(6.0F);
            // Colours are applied by slice position from the lazily built palette.
            dataSet.setColors(CollectionsKt.toIntArray((ArrayList) colors.getValue()));
            dataSet.setDrawValues(true);
            PieData data2 = new PieData(dataSet);
            data2.setValueFormatter(new PieLabelFormatter());
            data2.setValueTextSize(18.0f);
            data2.setValueTextColor(Color.GRAY);
            dataChart.setData(data2);
            // Clearing highlights drops any slice selection left from earlier data before the
            // redraw.
            dataChart.highlightValues(null);
            dataChart.invalidate();

            PieChart visibleChart = (PieChart) this.findCachedView(R.id.chart);
            Intrinsics.checkNotNullExpressionValue(visibleChart, "chart");
            // Only shown once data is set.
            visibleChart.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The cache map is created on first call. A miss with no root view returns null without
     * caching. Otherwise the findViewById result is cached, and later calls return it without
     * searching the view tree again.
     */
    public View findCachedView(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View view = (View) this.cachedViews.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.cachedViews.put(id, view);
        }

        return view;
    }

    /**
     * Labels each slice with its entry data instead of a percentage.
     */
    public static final class PieLabelFormatter extends ValueFormatter {
        @Override
        public String getPieLabel(float value, PieEntry pieEntry) {
            Intrinsics.checkNotNullParameter(pieEntry, "pieEntry");
            // Because each entry's data is its area, slices show the area text, not the numeric
            // value.
            return pieEntry.getData().toString();
        }
    }

}
