// Stand-in for MPAndroidChart 3.x, which no registry here serves: only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

/**
 * A pie or ring: one slice per entry, sized by its share of the total, starting at the rotation
 * angle and going clockwise; a hole with centre text; values and labels on the slices.
 */
public class PieChart extends Chart<PieData> {
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private int holeColor = Color.WHITE;
    private boolean drawCenterText = true;
    private CharSequence centerText = "";
    private boolean drawEntryLabels = true;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint centerTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        centerTextPaint.setColor(Color.BLACK);
        centerTextPaint.setTextSize(Utils.convertDpToPixel(12f));
    }

    /** Hole radius in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public float getHoleRadius() {
        return holeRadius;
    }

    /** Radius of the half-transparent ring around the hole, in percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text != null ? text : "";
    }

    public void setCenterTextColor(int color) {
        centerTextPaint.setColor(color);
    }

    /** In dp. */
    public void setCenterTextSize(float size) {
        centerTextPaint.setTextSize(Utils.convertDpToPixel(size));
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    /** Angle of the first slice's start, in degrees clockwise from three o'clock. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    /** Turning the pie by touch is not offered by the stand-in; the flag is kept. */
    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    private float radius() {
        PieDataSet set = mData.getDataSet();
        return Math.min(mContentRect.width(), mContentRect.height()) / 2f - set.getSelectionShift();
    }

    private float total() {
        float total = 0;
        for (PieEntry entry : mData.getDataSet().getEntries()) {
            total += Math.abs(entry.getValue());
        }
        return total;
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        float cx = mContentRect.centerX();
        float cy = mContentRect.centerY();
        float radius = radius();
        if (radius <= 0) {
            return;
        }
        float inner = radius * holeRadius / 100f;
        float total = total();

        float angle = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = total > 0 ? Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f : 0f;
            if (sweep > 0) {
                float shift = isHighlighted(i, 0) ? set.getSelectionShift() : 0f;
                double mid = Math.toRadians(angle + sweep / 2);
                float dx = (float) Math.cos(mid) * shift;
                float dy = (float) Math.sin(mid) * shift;
                float gap = Math.min(sweep / 2, (float) Math.toDegrees(set.getSliceSpace() / radius));
                slicePaint.setColor(set.getColor(i));
                if (inner > 0) {
                    // A ring segment: a stroke between the hole and the outer radius.
                    float r = (radius + inner) / 2;
                    slicePaint.setStyle(Paint.Style.STROKE);
                    slicePaint.setStrokeWidth(radius - inner);
                    canvas.drawArc(new RectF(cx + dx - r, cy + dy - r, cx + dx + r, cy + dy + r),
                            angle + gap / 2, sweep - gap, false, slicePaint);
                } else {
                    slicePaint.setStyle(Paint.Style.FILL);
                    canvas.drawArc(new RectF(cx + dx - radius, cy + dy - radius, cx + dx + radius, cy + dy + radius),
                            angle + gap / 2, sweep - gap, true, slicePaint);
                }
            }
            angle += sweep;
        }

        float ring = radius * transparentCircleRadius / 100f;
        if (inner > 0 && ring > inner) {
            slicePaint.setStyle(Paint.Style.STROKE);
            slicePaint.setColor(Color.argb(100, 255, 255, 255));
            slicePaint.setStrokeWidth(ring - inner);
            canvas.drawCircle(cx, cy, (ring + inner) / 2, slicePaint);
        }
        if (inner > 0 && Color.alpha(holeColor) != 0) {
            slicePaint.setStyle(Paint.Style.FILL);
            slicePaint.setColor(holeColor);
            canvas.drawCircle(cx, cy, inner, slicePaint);
        }

        drawValues(canvas, set, cx, cy, radius, inner, total);

        if (drawCenterText && centerText.length() > 0) {
            int width = (int) (inner > 0 ? inner * 2 * 0.9f : radius);
            if (width > 0) {
                StaticLayout layout = StaticLayout.Builder
                        .obtain(centerText, 0, centerText.length(), centerTextPaint, width)
                        .setAlignment(Layout.Alignment.ALIGN_CENTER)
                        .build();
                canvas.save();
                canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
                layout.draw(canvas);
                canvas.restore();
            }
        }
    }

    private void drawValues(Canvas canvas, PieDataSet set, float cx, float cy, float radius, float inner, float total) {
        ValueFormatter formatter = set.getValueFormatter();
        textPaint.setTextSize(set.getValueTextSize());
        textPaint.setColor(set.getValueTextColor());
        float lineHeight = Utils.getLineHeight(textPaint);
        float r = inner > 0 ? (radius + inner) / 2 : radius * 0.7f;
        float angle = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = total > 0 ? Math.abs(entry.getValue()) / total * 360f : 0f;
            double mid = Math.toRadians(angle + sweep / 2);
            float x = cx + (float) Math.cos(mid) * r;
            float y = cy + (float) Math.sin(mid) * r;
            angle += sweep;
            if (sweep == 0) {
                continue;
            }
            boolean label = drawEntryLabels && entry.getLabel() != null && !entry.getLabel().isEmpty();
            if (set.isDrawValuesEnabled()) {
                canvas.drawText(formatter.getPieLabel(entry.getValue(), entry), x, label ? y : y + lineHeight / 3, textPaint);
            }
            if (label) {
                canvas.drawText(entry.getLabel(), x, y + lineHeight, textPaint);
            }
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        float radius = radius();
        float dx = x - mContentRect.centerX();
        float dy = y - mContentRect.centerY();
        double distance = Math.sqrt(dx * dx + dy * dy);
        // A tap inside the hole gives null in this stub, so it clears the highlight;
        // MPAndroidChart checks only the outer radius and picks the slice at the tap's angle even
        // inside the hole.
        if (radius <= 0 || distance > radius || distance < radius * holeRadius / 100f) {
            return null;
        }
        float touchAngle = (float) Math.toDegrees(Math.atan2(dy, dx));
        float angle = ((touchAngle - rotationAngle) % 360f + 360f) % 360f;
        float total = total();
        float start = 0;
        PieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = total > 0 ? Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f : 0f;
            if (angle >= start && angle < start + sweep) {
                return new Highlight(i, 0);
            }
            start += sweep;
        }
        return null;
    }
}
