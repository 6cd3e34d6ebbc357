// Stand-in for TimelineView, which no registry here serves: only the members the app calls.
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A vertical timeline segment for one row: a round marker in the middle, a line from the top to
 * the marker and one from the marker to the bottom. The first row has no start line, the last no
 * end line, a single row neither.
 */
public class TimelineView extends View {

    /** A row's place in the list, as {@link #getTimeLineViewType} gives it. */
    public static class LineType {
        public static final int NORMAL = 0;
        public static final int BEGIN = 1;
        public static final int END = 2;
        public static final int ONLYONE = 3;
    }

    private boolean drawStartLine = true;
    private boolean drawEndLine = true;
    private final float markerSize;
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        markerSize = 16 * density;
        markerPaint.setColor(Color.rgb(0, 136, 204));
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(2 * density);
    }

    /** The line type of the row at position in a list of totalSize rows. */
    public static int getTimeLineViewType(int position, int totalSize) {
        if (totalSize == 1) {
            return LineType.ONLYONE;
        } else if (position == 0) {
            return LineType.BEGIN;
        } else if (position == totalSize - 1) {
            return LineType.END;
        }
        return LineType.NORMAL;
    }

    /** Shows the start and end lines that suit a row of the given line type. */
    public void initLine(int viewType) {
        drawStartLine = viewType == LineType.NORMAL || viewType == LineType.END;
        drawEndLine = viewType == LineType.NORMAL || viewType == LineType.BEGIN;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) markerSize + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(size, widthMeasureSpec),
                resolveSize((int) markerSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(markerSize, getWidth()) / 2f;
        if (drawStartLine) {
            canvas.drawLine(cx, 0, cx, cy - radius, linePaint);
        }
        if (drawEndLine) {
            canvas.drawLine(cx, cy + radius, cx, getHeight(), linePaint);
        }
        canvas.drawCircle(cx, cy, radius, markerPaint);
    }
}
