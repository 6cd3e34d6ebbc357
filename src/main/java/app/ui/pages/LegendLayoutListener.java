/*
 * Layout listener for a PieChart. After each layout it compares the pie radius it could get with
 * the legend above the pie against the radius with the legend beside it, then sets the chart's
 * extra top and right offsets and the legend's Y offset to match and recalculates offsets. Work is
 * in pixels and is converted back to dp before the offsets are set.
 */
package app.ui.pages;

import android.graphics.Paint;
import android.view.View;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.renderer.LegendRenderer;
import com.github.mikephil.charting.utils.Utils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

/**
 * After layout, chooses the chart offsets and the legend offset so that the legend
 * fits either above or beside the pie.
 */
public final class LegendLayoutListener implements View.OnLayoutChangeListener {

    /**
     * True while offsets are being changed, so a layout change reported during that work returns
     * early instead of recursing.
     */
    public boolean adjusting;
    public final PieChart chart;

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int left0, int top0, int right0, int bottom0) {
        Intrinsics.checkNotNullParameter(v, "v");
        if (this.adjusting) {
            return;
        }
        final float LEGEND_GAP = 6.f;
        final float SAFE_MARGIN = 4.f;
        adjusting = true;
        float gap = Utils.convertDpToPixel(LEGEND_GAP);
        float safeMargin = Utils.convertDpToPixel(8.f);
        float legendGap = Utils.convertDpToPixel(LEGEND_GAP);
        int chartWidth = chart.getWidth();
        float totalHeight = (float) chart.getHeight();
        // a_s and a_l bound a centred pie with no legend. offset is the empty band above a centred
        // square of side l, split around the gap.
        float a_s = (float) chartWidth - (safeMargin + legendGap) * (float) 2;
        float a_l = totalHeight - gap;
        float l = RangesKt.coerceAtMost(a_s, a_l);
        float offset = (totalHeight + gap) / (float) 2 - l / (float) 2;
        Legend legend = chart.getLegend();
        Intrinsics.checkNotNullExpressionValue(legend, "chart.legend");
        // Measured legend width, used to see how much width is left beside the legend.
        float legendHidden = legend.mNeededWidth;
        Paint.FontMetrics metrics = new Paint.FontMetrics();
        LegendRenderer renderer = chart.getLegendRenderer();
        Intrinsics.checkNotNullExpressionValue(renderer, "chart.legendRenderer");
        Paint paint = renderer.getLabelPaint();
        Intrinsics.checkNotNullExpressionValue(paint, "chart.legendRenderer.labelPaint");
        int num = legend.getEntries().length;
        float height = Utils.getLineHeight(paint);
        float lineHeight = Utils.getLineSpacing(paint, metrics) + height;
        // Height of the vertical legend: one line plus entry spacing per entry, plus the gap.
        float textHeight = (Utils.convertDpToPixel(legend.getYEntrySpace()) + lineHeight) * (float) num + gap;
        float b_s = (float) chartWidth - safeMargin;
        float b_l = totalHeight - textHeight;
        // btmHeight is the usable radius with the legend stacked above the pie, limited by the
        // height left under the legend or by the width minus margins.
        float btmHeight = RangesKt.coerceAtMost(b_l, b_s - safeMargin) / (float) 2 - legendGap;
        float a_l0 = b_s - legendHidden;
        // Legend above the pie keeps the larger radius than legend beside it
        if (btmHeight >= RangesKt.coerceAtMost(a_l, a_l0 - safeMargin) / (float) 2 - legendGap) {
            // When the legend fits in the band above the centred pie, small fixed offsets of 3dp
            // are enough.
            if (!(textHeight <= offset)) {
                float moveH = b_l - btmHeight - legendGap;
                // Part of the legend that would overrun the height left after the pie shift. Only
                // the rest of the legend height is turned into top offset.
                float clipHeight = textHeight - (totalHeight - moveH * (float) 2);
                float adjustHeight;
                if (clipHeight > (float) 0) {
                    adjustHeight = textHeight - clipHeight;
                } else {
                    adjustHeight = textHeight;
                }
                adjustHeight = Utils.convertPixelsToDp(adjustHeight);
                chart.setExtraTopOffset(adjustHeight / (float) 2);
                chart.setExtraRightOffset(SAFE_MARGIN);
                legend.setYOffset(LEGEND_GAP - adjustHeight);
            } else {
                chart.setExtraTopOffset((float) 3);
                chart.setExtraRightOffset(SAFE_MARGIN);
                legend.setYOffset((float) 3);
            }
        } else {
            // The width taken by the legend plus the gap is reserved on the right, half of it in
            // dp. In the worked numbers that is 1000 - 676 + 18 = 342px, so the right offset is
            // 57dp.
            float a_real_h = (float) chartWidth - a_l0 + legendGap;
            chart.setExtraTopOffset((float) 3);
            chart.setExtraRightOffset(Utils.convertPixelsToDp(a_real_h) / (float) 2);
            legend.setYOffset((float) 3);
        }
        // Applies the new offsets to the chart before re-entry is allowed again.
        chart.calculateOffsets();
        adjusting = false;
    }

    public LegendLayoutListener(PieChart chart) {
        this.chart = chart;
    }
}
