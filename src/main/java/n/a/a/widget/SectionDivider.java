/*
 * Item decoration that separates rows of a RecyclerView with horizontal bars. getItemOffsets
 * reserves dividerHeight pixels above every item except the first, and onDrawOver fills that gap
 * with a full-width rectangle in the given colour, drawn on top of the item views. The same Rect
 * and Paint are reused for each bar drawn.
 */
package n.a.a.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class SectionDivider extends RecyclerView.ItemDecoration {
    public final int dividerHeight;
    public final Rect bounds;
    public final Paint paint;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        RecyclerView.LayoutParams lenLayoutPararms = (RecyclerView.LayoutParams)view.getLayoutParams();
        lenLayoutPararms.getViewLayoutPosition();
        // Clears any offsets set earlier so only the top gap below applies.
        outRect.set(0, 0, 0, 0);
        ViewGroup.LayoutParams viewParams = view.getLayoutParams();
        RecyclerView.LayoutParams lengthLayoutParams = (RecyclerView.LayoutParams)(viewParams instanceof RecyclerView.LayoutParams ? viewParams : null);
        // Layout position 0 gets no gap, so nothing appears above the first row.
        if (lengthLayoutParams != null && lengthLayoutParams.getViewLayoutPosition() > 0) {
            outRect.top = this.dividerHeight;
        }

    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Without an adapter nothing is drawn.
        if (adapter != null) {
            Intrinsics.checkNotNullExpressionValue(adapter, "parent.adapter ?: return");
            int itemCount = adapter.getItemCount();
            int count = parent.getChildCount();

            for(int i = 0; i < count; ++i) {
                View child = parent.getChildAt(i);
                Intrinsics.checkNotNullExpressionValue(child, "child");
                ViewGroup.LayoutParams childParams = child.getLayoutParams();
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)(childParams instanceof RecyclerView.LayoutParams ? childParams : null);
                if (layoutParams != null) {
                    RecyclerView.LayoutParams params = layoutParams;
                    int position = params.getViewAdapterPosition();
                    // no divider above the first item
                    if (1 <= position && itemCount > position) {
                        // Example: dividerHeight 2, child top 100, top margin 0 gives a bar from y
                        // 98 to 100, exactly the gap reserved by getItemOffsets.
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
