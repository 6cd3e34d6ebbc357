package n.a.a.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class SpacingItemDecoration extends RecyclerView.l {
    public int spacing;

    // Adds bottom spacing to the items of the last row only.
    @Override
    public void d(Rect outRect, View view, RecyclerView parent, RecyclerView.x state) {
        j0.p.b.i.e(outRect, "outRect");
        j0.p.b.i.e(view, "view");
        j0.p.b.i.e(parent, "parent");
        j0.p.b.i.e(state, "state");
        ((RecyclerView.n_2) view.getLayoutParams()).a();
        // Zero offsets are the default for every item outside the last row, and they stay zero
        // without an adapter.
        outRect.set(0, 0, 0, 0);
        RecyclerView.e adapter = parent.getAdapter();
        if (adapter != null) {
            j0.p.b.i.d(adapter, "parent.adapter ?: return");
            RecyclerView.m layoutManager = parent.getLayoutManager();
            int spanCount;
            if (layoutManager instanceof GridLayoutManager) {
                spanCount = ((GridLayoutManager) layoutManager).H;
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                spanCount = ((StaggeredGridLayoutManager) layoutManager).r;
            } else {
                // Any other layout manager counts as a single column, so only the final item gets
                // spacing.
                spanCount = 1;
            }

            int itemCount = adapter.a();
            // For example, 7 items in 3 columns leave 1 in the last row, while 6 items give 0,
            // which is treated as a full row of 3.
            int lastRowCount = itemCount % spanCount;
            if (lastRowCount <= 0) {
                lastRowCount = spanCount;
            }

            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            RecyclerView.n_2 params = (RecyclerView.n_2) (layoutParams instanceof RecyclerView.n_2 ? layoutParams : null);
            // The last row starts at itemCount - lastRowCount; with 7 items and 3 columns that is
            // 6.
            if (params != null && params.a.e() >= itemCount - lastRowCount) {
                outRect.bottom = this.spacing;
            }
        }
    }

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }
}
