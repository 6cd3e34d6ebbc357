// Stand-in for MPAndroidChart 3.x, which no registry here serves: only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.LegendRenderer;
import com.github.mikephil.charting.utils.Utils;

/**
 * A chart view: its data, legend and offsets. Subclasses draw the data in the content rectangle,
 * which is the view less its padding, the extra offsets and a legend drawn outside.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected Highlight[] mIndicesToHighlight;
    protected final RectF mContentRect = new RectF();

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final LegendRenderer legendRenderer = new LegendRenderer(legend);
    private float extraLeftOffset;
    private float extraTopOffset;
    private float extraRightOffset;
    private float extraBottomOffset;
    private boolean highlightPerTap = true;
    private final Paint infoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        infoPaint.setColor(Color.rgb(247, 189, 51));
        infoPaint.setTextAlign(Paint.Align.CENTER);
        infoPaint.setTextSize(Utils.convertDpToPixel(12f));
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /** Recomputes ranges, legend and offsets after the data changed. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            calcMinMax();
        }
        legendRenderer.computeLegend(mData);
        calculateOffsets();
        invalidate();
    }

    protected void calcMinMax() {
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public LegendRenderer getLegendRenderer() {
        return legendRenderer;
    }

    /** In dp, like the other extra offsets. */
    public void setExtraLeftOffset(float offset) {
        extraLeftOffset = offset;
    }

    public void setExtraTopOffset(float offset) {
        extraTopOffset = offset;
    }

    public void setExtraRightOffset(float offset) {
        extraRightOffset = offset;
    }

    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    /** Highlights the given values; null clears every highlight. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        invalidate();
    }

    protected boolean isHighlighted(float x, int dataSetIndex) {
        if (mIndicesToHighlight != null) {
            for (Highlight h : mIndicesToHighlight) {
                if (h != null && h.getX() == x && h.getDataSetIndex() == dataSetIndex) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Works out the content rectangle from the current size, offsets and legend. */
    public void calculateOffsets() {
        RectF offsets = new RectF(
                getPaddingLeft() + Utils.convertDpToPixel(extraLeftOffset),
                getPaddingTop() + Utils.convertDpToPixel(extraTopOffset),
                getPaddingRight() + Utils.convertDpToPixel(extraRightOffset),
                getPaddingBottom() + Utils.convertDpToPixel(extraBottomOffset));
        if (legend.isEnabled() && !legend.isDrawInsideEnabled() && legend.getEntries().length > 0) {
            if (legend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
                float width = legend.mNeededWidth + legend.getXOffset();
                if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
                    offsets.right += width;
                } else if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) {
                    offsets.left += width;
                }
            } else {
                float height = legend.mNeededHeight + legend.getYOffset();
                if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                    offsets.top += height;
                } else if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
                    offsets.bottom += height;
                }
            }
        }
        addContentOffsets(offsets);
        mContentRect.set(offsets.left, offsets.top, getWidth() - offsets.right, getHeight() - offsets.bottom);
    }

    /** Room a subclass needs around its content, e.g. for axis labels. */
    protected void addContentOffsets(RectF offsets) {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        calculateOffsets();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, infoPaint);
            return;
        }
        if (mContentRect.width() > 0 && mContentRect.height() > 0) {
            drawData(canvas);
        }
        legendRenderer.renderLegend(canvas, mContentRect, getWidth(), getHeight());
    }

    protected abstract void drawData(Canvas canvas);

    /** The value under a touch point, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!highlightPerTap || mData == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
            // Tapping the highlighted value again, or empty space, clears the highlight.
            if (h == null || isHighlighted(h.getX(), h.getDataSetIndex())) {
                highlightValues(null);
            } else {
                highlightValues(new Highlight[]{h});
            }
            // Only the highlight changes here; MPAndroidChart also reports the tap to an
            // OnChartValueSelectedListener, which this stub has no setter for.
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
