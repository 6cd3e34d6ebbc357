// Stand-in for MPAndroidChart 3.x, which no registry here serves: only the members the app calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the legend's entries from the data (a pie: one per slice; other charts: one per data
 * set), measures them, and draws them.
 */
public class LegendRenderer {
    private final Legend legend;
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint formPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LegendRenderer(Legend legend) {
        this.legend = legend;
    }

    public Paint getLabelPaint() {
        return labelPaint;
    }

    public void computeLegend(ChartData<?> data) {
        List<LegendEntry> entries = new ArrayList<>();
        // One legend entry per slice only, whereas MPAndroidChart also adds an entry for the pie
        // data set's own label when that label is set.
        if (data instanceof PieData) {
            PieDataSet set = ((PieData) data).getDataSet();
            for (int i = 0; i < set.getEntryCount(); i++) {
                entries.add(new LegendEntry(set.getEntryForIndex(i).getLabel(), set.getColor(i)));
            }
        } else if (data != null) {
            // One entry per data set in its first colour, whereas MPAndroidChart gives a set with
            // several colours one entry per colour.
            for (DataSet<?> set : data.getDataSets()) {
                entries.add(new LegendEntry(set.getLabel(), set.getColor(0)));
            }
        }
        legend.setEntries(entries);
        labelPaint.setTextSize(legend.getTextSize());
        labelPaint.setColor(legend.getTextColor());

        float lineHeight = Utils.getLineHeight(labelPaint);
        float form = legend.getFormSize() + legend.getFormToTextSpace();
        float width = 0;
        float sum = 0;
        for (LegendEntry entry : entries) {
            float w = form + labelPaint.measureText(entry.label != null ? entry.label : "");
            width = Math.max(width, w);
            sum += w;
        }
        int n = entries.size();
        if (legend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
            legend.mNeededWidth = width;
            legend.mNeededHeight = n * lineHeight + Math.max(0, n - 1) * Utils.convertDpToPixel(legend.getYEntrySpace());
        } else {
            legend.mNeededWidth = sum + Math.max(0, n - 1) * legend.getXEntrySpace();
            legend.mNeededHeight = n > 0 ? lineHeight : 0;
        }
    }

    /** Draws the legend inside the content rectangle or along the chart's edges. */
    public void renderLegend(Canvas canvas, RectF content, int chartWidth, int chartHeight) {
        LegendEntry[] entries = legend.getEntries();
        if (!legend.isEnabled() || entries.length == 0) {
            return;
        }
        labelPaint.setTextSize(legend.getTextSize());
        labelPaint.setColor(legend.getTextColor());
        boolean inside = legend.isDrawInsideEnabled();
        float left = inside ? content.left : 0;
        float right = inside ? content.right : chartWidth;
        float top = inside ? content.top : 0;
        float bottom = inside ? content.bottom : chartHeight;

        float x;
        switch (legend.getHorizontalAlignment()) {
            case RIGHT:
                x = right - legend.getXOffset() - legend.mNeededWidth;
                break;
            case CENTER:
                x = (left + right - legend.mNeededWidth) / 2;
                break;
            default:
                x = left + legend.getXOffset();
                break;
        }
        float y;
        switch (legend.getVerticalAlignment()) {
            case TOP:
                y = top + legend.getYOffset();
                break;
            case CENTER:
                y = (top + bottom - legend.mNeededHeight) / 2;
                break;
            default:
                y = bottom - legend.getYOffset() - legend.mNeededHeight;
                break;
        }

        Paint.FontMetrics metrics = labelPaint.getFontMetrics();
        float lineHeight = metrics.descent - metrics.ascent;
        float ySpace = Utils.convertDpToPixel(legend.getYEntrySpace());
        float formSize = legend.getFormSize();
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        for (LegendEntry entry : entries) {
            String label = entry.label != null ? entry.label : "";
            float formTop = y + (lineHeight - formSize) / 2;
            formPaint.setColor(entry.formColor);
            // Each form is drawn as a square here, whereas MPAndroidChart draws the form the
            // legend is set to, such as a circle or a line.
            canvas.drawRect(x, formTop, x + formSize, formTop + formSize, formPaint);
            float textX = x + formSize + legend.getFormToTextSpace();
            canvas.drawText(label, textX, y - metrics.ascent, labelPaint);
            if (vertical) {
                y += lineHeight + ySpace;
            } else {
                x = textX + labelPaint.measureText(label) + legend.getXEntrySpace();
            }
        }
    }
}
