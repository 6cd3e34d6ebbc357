// Stand-in for MPAndroidChart 3.x, which no registry here serves: only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

/**
 * Bars from zero to each entry's y at its x, with an x axis, a left and a right y axis, grid
 * lines and value labels.
 */
public class BarChart extends Chart<BarData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private boolean fitBars;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** Draws a grey bar over the whole height behind each bar. */
    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    /** Value labels above the bars, or inside their tops. */
    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    /** Widens the x range by half a bar on each side so the outer bars are whole. */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    /** Groups the data sets' bars side by side; see {@link BarData#groupBars}. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (mData == null) {
            return;
        }
        mData.groupBars(fromX, groupSpace, barSpace);
        notifyDataSetChanged();
    }

    @Override
    protected void calcMinMax() {
        float half = fitBars ? mData.getBarWidth() / 2f : 0f;
        xAxis.calculate(mData.getXMin() - half, mData.getXMax() + half);
        float yMin = Math.min(0f, mData.getYMin());
        float yMax = Math.max(0f, mData.getYMax());
        // A tenth more on top leaves room for the value labels.
        yMax += (yMax - yMin) * 0.1f;
        axisLeft.calculate(yMin, yMax);
        axisRight.calculate(yMin, yMax);
    }

    private float px(float x) {
        return mContentRect.left + (x - xAxis.getAxisMinimum())
                / (xAxis.getAxisMaximum() - xAxis.getAxisMinimum()) * mContentRect.width();
    }

    private float py(YAxis axis, float y) {
        return mContentRect.bottom - (y - axis.getAxisMinimum())
                / (axis.getAxisMaximum() - axis.getAxisMinimum()) * mContentRect.height();
    }

    /** The values at which an axis has labels (and grid lines): evenly spread over its range. */
    private static float[] labelValues(AxisBase axis) {
        // Labels sit at exactly the label count of evenly spaced values from the axis minimum to
        // its maximum. MPAndroidChart instead rounds the step to a readable interval unless the
        // label count is forced, so its labels and grid lines can fall at other values.
        int count = axis.getLabelCount();
        float[] values = new float[count];
        float step = (axis.getAxisMaximum() - axis.getAxisMinimum()) / (count - 1);
        for (int i = 0; i < count; i++) {
            values[i] = axis.getAxisMinimum() + i * step;
        }
        return values;
    }

    private float labelWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled() || mData == null) {
            return 0;
        }
        textPaint.setTextSize(axis.getTextSize());
        float width = 0;
        for (float value : labelValues(axis)) {
            width = Math.max(width, textPaint.measureText(axis.getValueFormatter().getFormattedValue(value)));
        }
        return width + axis.getXOffset();
    }

    @Override
    protected void addContentOffsets(RectF offsets) {
        offsets.left += labelWidth(axisLeft);
        offsets.right += labelWidth(axisRight);
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            textPaint.setTextSize(xAxis.getTextSize());
            float height = Utils.getLineHeight(textPaint) + xAxis.getYOffset();
            XAxis.XAxisPosition position = xAxis.getPosition();
            if (position == XAxis.XAxisPosition.BOTTOM || position == XAxis.XAxisPosition.BOTH_SIDED) {
                offsets.bottom += height;
            }
            if (position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.BOTH_SIDED) {
                offsets.top += height;
            }
        }
    }

    @Override
    protected void drawData(Canvas canvas) {
        RectF content = mContentRect;
        YAxis axis = axisLeft.isEnabled() || !axisRight.isEnabled() ? axisLeft : axisRight;
        paint.setStrokeWidth(Utils.convertDpToPixel(1f));

        // Grid lines.
        paint.setColor(Color.LTGRAY);
        if (axis.isDrawGridLinesEnabled()) {
            for (float value : labelValues(axis)) {
                canvas.drawLine(content.left, py(axis, value), content.right, py(axis, value), paint);
            }
        }
        if (xAxis.isDrawGridLinesEnabled()) {
            for (float value : labelValues(xAxis)) {
                canvas.drawLine(px(value), content.top, px(value), content.bottom, paint);
            }
        }

        // Bars and their values.
        canvas.save();
        canvas.clipRect(content);
        float half = mData.getBarWidth() / 2f;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            BarDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float left = px(entry.getX() - half);
                float right = px(entry.getX() + half);
                if (drawBarShadow) {
                    paint.setColor(Color.argb(40, 0, 0, 0));
                    canvas.drawRect(left, content.top, right, content.bottom, paint);
                }
                float top = Math.min(py(axis, entry.getY()), py(axis, 0f));
                float bottom = Math.max(py(axis, entry.getY()), py(axis, 0f));
                paint.setColor(set.getColor(i));
                canvas.drawRect(left, top, right, bottom, paint);
                if (isHighlighted(entry.getX(), s)) {
                    paint.setColor(Color.argb(120, 0, 0, 0));
                    canvas.drawRect(left, top, right, bottom, paint);
                }
            }
        }
        canvas.restore();
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            BarDataSet set = mData.getDataSetByIndex(s);
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            textPaint.setTextSize(set.getValueTextSize());
            textPaint.setColor(set.getValueTextColor());
            float lineHeight = Utils.getLineHeight(textPaint);
            float gap = Utils.convertDpToPixel(4f);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float x = px(entry.getX());
                if (x < content.left || x > content.right) {
                    continue;
                }
                float top = py(axis, entry.getY());
                float y = drawValueAboveBar ? top - gap : top + gap + lineHeight * 0.75f;
                canvas.drawText(set.getValueFormatter().getBarLabel(entry), x, y, textPaint);
            }
        }

        // Axis lines and labels.
        drawYAxis(canvas, axisLeft, content.left, Paint.Align.RIGHT);
        drawYAxis(canvas, axisRight, content.right, Paint.Align.LEFT);
        if (xAxis.isEnabled()) {
            paint.setColor(xAxis.getAxisLineColor());
            XAxis.XAxisPosition position = xAxis.getPosition();
            boolean bottom = position != XAxis.XAxisPosition.TOP && position != XAxis.XAxisPosition.TOP_INSIDE;
            float lineY = bottom ? content.bottom : content.top;
            if (xAxis.isDrawAxisLineEnabled()) {
                canvas.drawLine(content.left, lineY, content.right, lineY, paint);
            }
            if (xAxis.isDrawLabelsEnabled()) {
                textPaint.setTextSize(xAxis.getTextSize());
                textPaint.setColor(xAxis.getTextColor());
                textPaint.setTextAlign(Paint.Align.CENTER);
                Paint.FontMetrics metrics = textPaint.getFontMetrics();
                float y = bottom ? lineY + xAxis.getYOffset() - metrics.ascent : lineY - xAxis.getYOffset() - metrics.descent;
                for (float value : labelValues(xAxis)) {
                    canvas.drawText(xAxis.getValueFormatter().getFormattedValue(value), px(value), y, textPaint);
                }
            }
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float x, Paint.Align align) {
        if (!axis.isEnabled()) {
            return;
        }
        paint.setColor(axis.getAxisLineColor());
        if (axis.isDrawAxisLineEnabled()) {
            canvas.drawLine(x, mContentRect.top, x, mContentRect.bottom, paint);
        }
        if (axis.isDrawLabelsEnabled()) {
            textPaint.setTextSize(axis.getTextSize());
            textPaint.setColor(axis.getTextColor());
            textPaint.setTextAlign(align);
            float offset = align == Paint.Align.RIGHT ? -axis.getXOffset() / 2 : axis.getXOffset() / 2;
            for (float value : labelValues(axis)) {
                canvas.drawText(axis.getValueFormatter().getFormattedValue(value), x + offset,
                        py(axis, value) + Utils.getLineHeight(textPaint) / 3, textPaint);
            }
            textPaint.setTextAlign(Paint.Align.CENTER);
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        // Here a touch must fall inside a bar's drawn box. MPAndroidChart's highlighter picks the
        // entry nearest the touch along x, so a touch above a short bar still highlights it there.
        float half = mData.getBarWidth() / 2f;
        YAxis axis = axisLeft.isEnabled() || !axisRight.isEnabled() ? axisLeft : axisRight;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            BarDataSet set = mData.getDataSetByIndex(s);
            for (BarEntry entry : set.getEntries()) {
                float top = Math.min(py(axis, entry.getY()), py(axis, 0f));
                float bottom = Math.max(py(axis, entry.getY()), py(axis, 0f));
                if (x >= px(entry.getX() - half) && x <= px(entry.getX() + half) && y >= top && y <= bottom) {
                    return new Highlight(entry.getX(), s);
                }
            }
        }
        return null;
    }
}
