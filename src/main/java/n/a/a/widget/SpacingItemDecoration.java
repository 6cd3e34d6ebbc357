/*
 * Gives the items in a list's final row a bottom offset of spacing pixels and every other item
 * none. The row size comes from the span count of a grid or staggered grid layout manager, or is 1
 * for any other manager. The final row holds itemCount modulo that span count items, or a full row
 * when the division is exact.
 */
package n.a.a.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    // Adds bottom spacing to the items of the last row only.
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // Cleared first, so only the final-row test below can add an offset.
        outRect.set(0, 0, 0, 0);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Without an adapter there is no item count, so the offset stays zero.
        if (adapter != null) {
            Intrinsics.checkNotNullExpressionValue(adapter, "parent.adapter ?: return");
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            int spanCount;
            if (layoutManager instanceof GridLayoutManager) {
                spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
            } else {
                spanCount = 1;
            }

            int itemCount = adapter.getItemCount();
            // Example: 10 items in 3 spans leave 1, so only position 9 gets spacing; 9 items leave
            // 0, which becomes a full row of 3, so positions 6 to 8 get it.
            int lastRowCount = itemCount % spanCount;
            if (lastRowCount <= 0) {
                lastRowCount = spanCount;
            }

            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) (layoutParams instanceof RecyclerView.LayoutParams ? layoutParams : null);
            // Positions at or past itemCount minus lastRowCount form the final row; views whose
            // params are not RecyclerView.LayoutParams get no offset.
            if (params != null && params.getViewAdapterPosition() >= itemCount - lastRowCount) {
                outRect.bottom = this.spacing;
            }
        }
    }

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }
}
