package n.a.a.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reserves dividerHeight pixels above each item except the first and fills that gap with the
 * divider colour.
 */
public final class SectionDivider extends RecyclerView.l {
    public final int dividerHeight;
    public final Rect bounds;
    public final Paint paint;

    @Override
    public void d(Rect outRect, View view, RecyclerView parent, RecyclerView.x state) {
        j0.p.b.i.e(outRect, "outRect");
        j0.p.b.i.e(view, "view");
        j0.p.b.i.e(parent, "parent");
        j0.p.b.i.e(state, "state");
        RecyclerView.n_2 lenLayoutPararms = (RecyclerView.n_2)view.getLayoutParams();
        lenLayoutPararms.a();
        // Clear the offsets first, so a view that gets no divider ends up with no offset.
        outRect.set(0, 0, 0, 0);
        ViewGroup.LayoutParams viewParams = view.getLayoutParams();
        RecyclerView.n_2 lengthLayoutParams = (RecyclerView.n_2)(viewParams instanceof RecyclerView.n_2 ? viewParams : null);
        if (lengthLayoutParams != null && lengthLayoutParams.a() > 0) {
            // The gap goes above the item, matching the rectangle drawn in f.
            outRect.top = this.dividerHeight;
        }

    }

    @Override
    public void f(Canvas c, RecyclerView parent, RecyclerView.x state) {
        j0.p.b.i.e(c, "c");
        j0.p.b.i.e(parent, "parent");
        j0.p.b.i.e(state, "state");
        RecyclerView.e adapter = parent.getAdapter();
        if (adapter != null) {
            j0.p.b.i.d(adapter, "parent.adapter ?: return");
            int itemCount = adapter.a();
            int count = parent.getChildCount();

            for(int i = 0; i < count; ++i) {
                View child = parent.getChildAt(i);
                j0.p.b.i.d(child, "child");
                ViewGroup.LayoutParams childParams = child.getLayoutParams();
                RecyclerView.n_2 layoutParams = (RecyclerView.n_2)(childParams instanceof RecyclerView.n_2 ? childParams : null);
                if (layoutParams != null) {
                    RecyclerView.n_2 params = layoutParams;
                    int position = params.a.e();
                    // no divider above the first item
                    if (1 <= position && itemCount > position) {
                        // The divider fills the gap just above the top margin; e.g. top 120,
                        // margin 8, height 2 gives a rectangle from y 110 to 112 across the full
                        // width.
                        int top = child.getTop() - params.topMargin;
                        this.bounds.set(0, top - this.dividerHeight, parent.getWidth(), top);
                        c.drawRect(this.bounds, this.paint);
                    }
                }
            }

        }
    }

    public SectionDivider(int dividerHeight, int dividerColor) {
        this.dividerHeight = dividerHeight;
        this.bounds = new Rect();
        Paint dividerPaint = new Paint();
        dividerPaint.setColor(dividerColor);
        this.paint = dividerPaint;
    }
}
