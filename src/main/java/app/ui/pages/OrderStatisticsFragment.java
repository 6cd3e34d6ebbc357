/*
 * Shows order statistics as three ring charts, for measured, confirmed and signed orders, using an
 * OrderInfo read from the arguments under KEY_DATA. onViewCreated first styles each chart with
 * styleChart. Then, for each stage, it reads the count, area and proportion, falling back to 0,
 * the zero-area string and 0.0 when they are missing. It splits the proportion into two slices
 * with createPieEntries and passes everything to setupChart, which writes a four-line centre text
 * with separate spans for the count, area and percent lines. View lookups go through a cache that
 * is cleared in onDestroyView.
 */
package app.ui.pages;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;

import n.a.a.a.a.search.BaseFragment;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.statistics.OrderInfo;
import android.text.Spanned;

public final class OrderStatisticsFragment extends BaseFragment {
    /**
     * Maps view ids to views already found. It is created on first use and cleared when the view
     * is destroyed, so views from a previous layout are not returned.
     */
    public HashMap _$_findViewCache;
    /**
     * The count colour is resolved once, on first access, through getResources, so that first
     * access has to happen while the fragment is attached.
     */
    public final Lazy countColor$delegate;

    public OrderStatisticsFragment() {
        final class CountColor extends Lambda<Integer> implements Function0<Integer> {
            @Override
            public Integer invoke() {
                return OrderStatisticsFragment.this.getResources().getColor(R.color.color_statistics_order_info_count);
            }

            public CountColor() {
                super(0);
            }
        }
        this.countColor$delegate = LazyKt.lazy(new CountColor());
    }

    /**
     * Looks up id i under getView only on a cache miss. It returns null without caching anything
     * when the fragment has no view. A null found by findViewById is stored, but it still counts
     * as a miss, so the next call looks it up again.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }

    /**
     * Builds two slices: the part, then the rest of the total. For example, a total of 100000 and
     * a part of 25000 give 25000 and 75000. A part larger than the total makes the second value
     * negative.
     */
    public final List<PieEntry> createPieEntries(Number totalCountValue, Number numberWithPercentage) {
        List<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(numberWithPercentage.floatValue(), ""));
        entries.add(new PieEntry(totalCountValue.floatValue() - numberWithPercentage.floatValue(), ""));
        return entries;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache makes a recreated view get fresh lookups.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Styling comes first; setupChart later sets the data and the centre text on the same
        // chart instances.
        PieChart measuredChart = (PieChart) _$_findCachedViewById(R.id.measured);
        styleChart(measuredChart);
        PieChart confirmedChart = (PieChart) _$_findCachedViewById(R.id.confirmed);
        styleChart(confirmedChart);
        PieChart signedChart = (PieChart) _$_findCachedViewById(R.id.signed);
        styleChart(signedChart);
        // orderInfo may be null, and every read below falls back to a default in that case.
        OrderInfo orderInfo = (OrderInfo) getArgs().getParcelable("KEY_DATA");
        String zeroArea = getString(R.string.statistics_zero_area);
        // charts are drawn on a fixed scale of 100000
        double total = 100000;

        int measuredCount = orderInfo != null ? orderInfo.getMeasuredOrderCount() : 0;
        String measuredArea;
        // The zero-area string is used both when orderInfo is null and when it has no measured
        // area.
        if (orderInfo == null || (measuredArea = orderInfo.getMeasuredArea()) == null) {
            measuredArea = zeroArea;
        }
        double measuredProportion;
        if (orderInfo != null) {
            measuredProportion = orderInfo.getMeasuredProportion();
        } else {
            measuredProportion = 0.0;
        }
        PieChart measuredTarget = (PieChart) _$_findCachedViewById(R.id.measured);
        // The proportion is treated as a fraction and scaled to the total. For example, 0.35 gives
        // slices of 35000 and 65000 and a centre text of 35.00%.
        List<PieEntry> measuredEntries = createPieEntries(100000, total * measuredProportion);
        PieDataSet measuredSet = new PieDataSet(measuredEntries, null);
        String measuredTitle = getString(R.string.statistics_order_measured);
        // The two trailing colours are applied in entry order: the first to the part slice, the
        // second to the rest slice.
        setupChart(measuredTarget, measuredSet, measuredTitle, measuredCount, measuredArea, measuredProportion, Color.rgb(0, 136, 204), -7829368);

        // The confirmed stage repeats the measured steps with its own fields, title and first
        // colour.
        int confirmedCount = orderInfo != null ? orderInfo.getConfirmedOrderCount() : 0;
        String confirmedArea;
        if (orderInfo == null || (confirmedArea = orderInfo.getConfirmedArea()) == null) {
            confirmedArea = zeroArea;
        }
        double confirmedProportion;
        if (orderInfo != null) {
            confirmedProportion = orderInfo.getConfirmedProportion();
        } else {
            confirmedProportion = 0.0;
        }
        PieChart confirmedTarget = (PieChart) _$_findCachedViewById(R.id.confirmed);
        List<PieEntry> confirmedEntries = createPieEntries(100000, total * confirmedProportion);
        PieDataSet confirmedSet = new PieDataSet(confirmedEntries, null);
        String confirmedTitle = getString(R.string.statistics_order_confirmed);
        setupChart(confirmedTarget, confirmedSet, confirmedTitle, confirmedCount, confirmedArea, confirmedProportion, Color.rgb(252, 203, 0), -7829368);

        // The signed stage follows the same steps with the signed fields, title and first colour.
        int signedCount = orderInfo != null ? orderInfo.getSignedOrderCount() : 0;
        String signedArea;
        if (orderInfo == null || (signedArea = orderInfo.getSignedArea()) == null) {
            signedArea = zeroArea;
        }
        double signedProportion;
        if (orderInfo != null) {
            signedProportion = orderInfo.getSignedProportion();
        } else {
            signedProportion = 0.0;
        }
        PieChart signedTarget = (PieChart) _$_findCachedViewById(R.id.signed);
        List<PieEntry> signedEntries = createPieEntries(100000, total * signedProportion);
        PieDataSet signedSet = new PieDataSet(signedEntries, null);
        String signedTitle = getString(R.string.statistics_order_signed);
        setupChart(signedTarget, signedSet, signedTitle, signedCount, signedArea, signedProportion, Color.rgb(98, 182, 47), -7829368);
    }

    /**
     * There is nothing to fetch here, because all data comes from the arguments read in
     * onViewCreated.
     */
    @Override
    public void loadData() {
    }

    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * The layout must contain PieChart views with the ids measured, confirmed and signed, because
     * onViewCreated casts and uses them without null checks.
     */
    @Override
    public int getLayoutId() {
        return R.layout.page_statistics_order_info;
    }

    /**
     * Binds dataSet to chart and builds the centre text as title, count, area and percent on
     * separate lines. The title gets no span, so it keeps the size and colour set in styleChart.
     */
    public final void setupChart(PieChart chart, PieDataSet dataSet, String title, int count, String totalArea, double proportionFloatValue, int... colors) {
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(5f);
        dataSet.setColors(ArraysKt.toList(colors));
        dataSet.setDrawValues(false);
        chart.setData(new PieData(dataSet));
        String countString = String.valueOf(count);
        String proportionInPercentageFormat = "%.2f";
        double percent = 100.0;
        // Uses the default locale's format with two decimals; for example, 0.3512 becomes 35.12
        // before the percent sign is appended.
        String proportionInPercentage = String.format(proportionInPercentageFormat, Double.valueOf(proportionFloatValue * percent));
        StringBuilder builder = new StringBuilder();
        builder.append(title);
        builder.append("\n");
        builder.append(countString);
        builder.append("\n");
        builder.append(totalArea);
        builder.append("\n");
        builder.append(proportionInPercentage);
        builder.append("%");
        SpannableString centerSpannebleText = new SpannableString(builder.toString());
        // Each +1 skips a newline. For example, an 8-character title, count "12" and area "3.5"
        // give a count span of 9..11, an area span of 12..15, and a percent span from 16 to the
        // end.
        int iShift1 = title.length() + 0 + 1;
        int iShift2 = iShift1 + countString.length();
        int iShift3 = iShift2 + 1;
        int iShift4 = iShift3 + totalArea.length();
        int iShift5 = iShift4 + 1;
        // The count line gets a style span, a 0.9 relative size and the lazily resolved count
        // colour.
        centerSpannebleText.setSpan(new StyleSpan(1), iShift1, iShift2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        centerSpannebleText.setSpan(new RelativeSizeSpan(0.9f), iShift1, iShift2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        centerSpannebleText.setSpan(new ForegroundColorSpan(((Number) this.countColor$delegate.getValue()).intValue()), iShift1, iShift2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The area line and the percent line each get a 0.7 relative size and the same fixed
        // colour that onViewCreated passes for the rest slice.
        centerSpannebleText.setSpan(new RelativeSizeSpan(0.7f), iShift3, iShift4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        centerSpannebleText.setSpan(new ForegroundColorSpan(-7829368), iShift3, iShift4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        centerSpannebleText.setSpan(new RelativeSizeSpan(0.7f), iShift5, centerSpannebleText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        centerSpannebleText.setSpan(new ForegroundColorSpan(-7829368), iShift5, centerSpannebleText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        chart.setCenterText(centerSpannebleText);
        // Clears any highlighted slice before the chart is redrawn.
        chart.highlightValues(null);
        chart.invalidate();
    }

    /**
     * Gives all three charts the same look. Rotation starts at -90 and touch rotation is off. The
     * description, legend and entry labels are hidden. A hole and transparent circle of 90 leave a
     * thin ring, and the centre text is drawn inside it.
     */
    public final void styleChart(PieChart chart) {
        chart.setExtraLeftOffset(0f);
        chart.setExtraRightOffset(0f);
        chart.setRotationAngle(-90f);
        chart.setHighlightPerTapEnabled(true);
        Description description = chart.getDescription();
        description.setEnabled(false);
        Legend legend = chart.getLegend();
        legend.setEnabled(false);
        chart.setHoleRadius(90f);
        chart.setTransparentCircleRadius(90f);
        chart.setRotationEnabled(false);
        chart.setDrawEntryLabels(false);
        chart.setHoleColor(0);
        chart.setDrawCenterText(true);
        chart.setCenterTextColor(-1);
        chart.setCenterTextSize(20f);
    }
}
