// Stand-in for SmartTable, which no registry here serves: only the members the app calls.
package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bin.david.form.data.form.IForm;
import com.bin.david.form.data.table.FormTableData;
import com.bin.david.form.data.table.TableData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Draws a form table plainly: the title, a row of column letters and a column of row numbers
 * (each as the config says), then the cells as bordered boxes with their formatted text, wrapped
 * to the cell's width. The span units share the width evenly; each row is as high as its text.
 */
public class SmartTable<T> extends View {
    private final TableConfig config = new TableConfig();
    private TableData<T> tableData;
    private boolean verticalScrollable = true;

    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final Paint headPaint = new Paint();
    private final float padding;

    /** The layout for the last width, rebuilt when the width or the data change. */
    private Grid grid;
    private float lastY;

    public SmartTable(Context context) {
        this(context, null);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        padding = 6 * density;
        textPaint.setTextSize(13 * density);
        textPaint.setColor(Color.DKGRAY);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(density);
        headPaint.setColor(Color.rgb(240, 240, 240));
    }

    public TableConfig getConfig() {
        return config;
    }

    public TableData<T> getTableData() {
        return tableData;
    }

    public void setTableData(TableData<T> tableData) {
        this.tableData = tableData;
        notifyDataChanged();
    }

    /** Lays the table out again after its data or format changed. */
    public void notifyDataChanged() {
        grid = null;
        scrollTo(0, 0);
        requestLayout();
        invalidate();
    }

    /** Whether the table scrolls its rows inside its own height; if not, it is as high as its rows. */
    public void setVerticalScrollable(boolean scrollable) {
        verticalScrollable = scrollable;
        requestLayout();
    }

    // ---- layout ----

    private static final class Cell {
        int row, column, rowSpan, columnSpan;
        String text;
        Layout.Alignment alignment;
    }

    private final class Grid {
        final int width;
        final List<Cell> cells = new ArrayList<>();
        int units;
        float unitWidth, sequenceWidth, titleHeight, headHeight;
        float[] rowTops;

        Grid(int width) {
            this.width = width;
        }

        float height() {
            return titleHeight + headHeight + rowTops[rowTops.length - 1];
        }
    }

    private StaticLayout textLayout(String text, float width, Layout.Alignment alignment) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, Math.max(1, (int) width))
                .setAlignment(alignment)
                .build();
    }

    private Grid layoutGrid(int width) {
        Grid g = new Grid(width);
        FormTableData<?> data = tableData instanceof FormTableData ? (FormTableData<?>) tableData : null;
        g.units = data != null ? Math.max(1, data.getSpanSize()) : 1;
        List<boolean[]> taken = new ArrayList<>();
        if (data != null && data.getData() != null) {
            placeCells(data, g, taken);
        }
        int rows = taken.size();

        float lineHeight = textPaint.getFontMetrics(null) + 2 * padding;
        String name = tableData != null ? tableData.getTableName() : null;
        g.titleHeight = config.isShowTableTitle() && name != null && !name.isEmpty() ? lineHeight : 0;
        g.headHeight = config.isShowXSequence() ? lineHeight : 0;
        g.sequenceWidth = config.isShowYSequence() ? textPaint.measureText(String.valueOf(Math.max(rows, 1))) + 2 * padding : 0;
        g.unitWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight() - g.sequenceWidth) / g.units;

        float[] heights = new float[rows];
        Arrays.fill(heights, lineHeight);
        for (Cell cell : g.cells) {
            float need = textLayout(cell.text, cell.columnSpan * g.unitWidth - 2 * padding, cell.alignment).getHeight() + 2 * padding;
            float have = 0;
            for (int r = cell.row; r < cell.row + cell.rowSpan; r++) {
                have += heights[r];
            }
            if (need > have) {
                heights[cell.row + cell.rowSpan - 1] += need - have;
            }
        }
        g.rowTops = new float[rows + 1];
        for (int r = 0; r < rows; r++) {
            g.rowTops[r + 1] = g.rowTops[r] + heights[r];
        }
        return g;
    }

    private <F extends IForm> void placeCells(FormTableData<F> data, Grid g, List<boolean[]> taken) {
        F[][] rows = data.getData();
        for (int r = 0; r < rows.length; r++) {
            while (taken.size() <= r) {
                taken.add(new boolean[g.units]);
            }
            if (rows[r] == null) {
                continue;
            }
            int column = 0;
            for (F form : rows[r]) {
                while (column < g.units && taken.get(r)[column]) {
                    column++;
                }
                if (column >= g.units) {
                    break;
                }
                Cell cell = new Cell();
                cell.row = r;
                cell.column = column;
                cell.columnSpan = form != null ? Math.max(1, Math.min(form.getSpanWidthSize(), g.units - column)) : 1;
                cell.rowSpan = form != null ? Math.max(1, form.getSpanHeightSize()) : 1;
                cell.text = data.format(form);
                Paint.Align align = form != null ? form.getAlign() : null;
                cell.alignment = align == Paint.Align.LEFT ? Layout.Alignment.ALIGN_NORMAL
                        : align == Paint.Align.RIGHT ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_CENTER;
                for (int rr = r; rr < r + cell.rowSpan; rr++) {
                    while (taken.size() <= rr) {
                        taken.add(new boolean[g.units]);
                    }
                    for (int c = column; c < column + cell.columnSpan; c++) {
                        taken.get(rr)[c] = true;
                    }
                }
                g.cells.add(cell);
                column += cell.columnSpan;
            }
        }
    }

    private Grid grid(int width) {
        if (grid == null || grid.width != width) {
            grid = layoutGrid(width);
        }
        return grid;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? getResources().getDisplayMetrics().widthPixels : MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) Math.ceil(grid(width).height()) + getPaddingTop() + getPaddingBottom();
        if (!verticalScrollable && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            setMeasuredDimension(width, height);
        } else {
            setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
        }
    }

    // ---- drawing ----

    private static String columnName(int index) {
        StringBuilder name = new StringBuilder();
        for (int i = index; i >= 0; i = i / 26 - 1) {
            name.insert(0, (char) ('A' + i % 26));
        }
        return name.toString();
    }

    private void drawBox(Canvas canvas, float left, float top, float right, float bottom, String text,
                         Layout.Alignment alignment, boolean head) {
        if (head) {
            canvas.drawRect(left, top, right, bottom, headPaint);
        }
        canvas.drawRect(left, top, right, bottom, linePaint);
        StaticLayout layout = textLayout(text, right - left - 2 * padding, alignment);
        canvas.save();
        canvas.translate(left + padding, top + (bottom - top - layout.getHeight()) / 2);
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Grid g = grid(getWidth());
        float left = getPaddingLeft();
        float top = getPaddingTop();
        if (g.titleHeight > 0) {
            drawBox(canvas, left, top, getWidth() - getPaddingRight(), top + g.titleHeight,
                    tableData.getTableName(), Layout.Alignment.ALIGN_CENTER, true);
            top += g.titleHeight;
        }
        float cellsLeft = left + g.sequenceWidth;
        if (g.headHeight > 0) {
            for (int c = 0; c < g.units; c++) {
                drawBox(canvas, cellsLeft + c * g.unitWidth, top, cellsLeft + (c + 1) * g.unitWidth, top + g.headHeight,
                        columnName(c), Layout.Alignment.ALIGN_CENTER, true);
            }
            top += g.headHeight;
        }
        if (g.sequenceWidth > 0) {
            for (int r = 0; r + 1 < g.rowTops.length; r++) {
                drawBox(canvas, left, top + g.rowTops[r], cellsLeft, top + g.rowTops[r + 1],
                        String.valueOf(r + 1), Layout.Alignment.ALIGN_CENTER, true);
            }
        }
        for (Cell cell : g.cells) {
            drawBox(canvas, cellsLeft + cell.column * g.unitWidth, top + g.rowTops[cell.row],
                    cellsLeft + (cell.column + cell.columnSpan) * g.unitWidth, top + g.rowTops[cell.row + cell.rowSpan],
                    cell.text, cell.alignment, false);
        }
    }

    // ---- scrolling ----

    private int maxScroll() {
        return Math.max(0, (int) Math.ceil(grid(getWidth()).height()) + getPaddingTop() + getPaddingBottom() - getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only vertical dragging of the rows is handled here; the library's SmartTable also
        // scrolls sideways and can zoom with a pinch, which this stub does not do.
        if (!verticalScrollable || maxScroll() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                int y = (int) (getScrollY() + lastY - event.getY());
                scrollTo(0, Math.max(0, Math.min(maxScroll(), y)));
                lastY = event.getY();
                return true;
            default:
                return true;
        }
    }
}
