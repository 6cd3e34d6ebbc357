/*
 * Draws a solid divider of spacing pixels after each RecyclerView child and reserves the room for
 * it. getItemOffsets adds that strip below each item when orientation is 1, and to its right
 * otherwise. onDraw then paints into the strip, reading each child's decorated bounds, which
 * already include the offset, and adding the child's current translation so dividers move with
 * animated items. Both methods read the same orientation and spacing, fixed at construction.
 */
package n.a.a.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {

  public final Paint paint;
  public final int spacing;
  public final int orientation;
  /**
   * One Rect reused for every child in each onDraw pass, so drawing does no allocation per child.
   */
  public final Rect bounds;

  /**
   * When bit 2 of mask_toll is set the spacing argument is ignored and 1 is used, and bit 4
   * likewise forces orientation 1, which equals LinearLayout.VERTICAL. Example: new
   * DividerItemDecoration(color, 0, 0, 6) yields a 1-pixel divider for a vertical list.
   */
  public DividerItemDecoration(int color, int spacing, int orientation, int mask_toll) {
    if ((mask_toll & 2) != 0) {
      spacing = 1;
    }
    if ((mask_toll & 4) != 0) {
      orientation = 1;
    }
    this.spacing = spacing;
    this.orientation = orientation;
    bounds = new Rect();
    Paint p = new Paint();
    p.setColor(color);
    paint = p;
  }

  @Override
  public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    Intrinsics.checkNotNullParameter(c, "c");
    Intrinsics.checkNotNullParameter(parent, "parent");
    Intrinsics.checkNotNullParameter(state, "state");
    // Without a layout manager nothing is laid out to decorate, so nothing is drawn.
    if (parent.getLayoutManager() == null) {
      return;
    }

    if (orientation == LinearLayout.VERTICAL) {
      // Saved so the padding clip below is undone by restore and does not affect later drawing on
      // this canvas.
      c.save();
      final int left;
      final int right;
      // With clipToPadding the bar spans only the padded width and the canvas is clipped to the
      // padded area, hiding dividers of items scrolled under the padding; otherwise the bar runs
      // the full width.
      if (parent.getClipToPadding()) {
        int paddingLeft = parent.getPaddingLeft();
        right = parent.getWidth() - parent.getPaddingRight();
        left = paddingLeft;
        c.clipRect(
            left,
            parent.getPaddingTop(),
            right,
            parent.getHeight() - parent.getPaddingBottom());
      } else {
        right = parent.getWidth();
        left = 0;
      }
      int childCount = parent.getChildCount();

      for (int i = 0; i < childCount; i++) {
        View child = parent.getChildAt(i);
        parent.getDecoratedBoundsWithMargins(child, bounds);
        int bottom = bounds.bottom;
        Intrinsics.checkNotNullExpressionValue(child, "child");
        float translationY = child.getTranslationY();
        // A NaN translation cannot be rounded, so it throws IllegalArgumentException rather than
        // drawing at a meaningless place.
        if (Float.isNaN(translationY)) {
          throw new IllegalArgumentException("Cannot round NaN value.");
        }

        // The bar fills the last spacing pixels of the decorated bounds, the strip getItemOffsets
        // reserved. Example: decorated bottom 300, translationY 4.6 rounding to 5, spacing 2, so
        // the bar covers rows 303 to 305.
        int top = (bottom + Math.round(translationY)) - spacing;
        c.drawRect(left, top, right, top + spacing, paint);
      }

      c.restore();
    } else {

      // Mirrors the vertical case with the axes swapped: each bar is a vertical strip at the
      // child's right edge, spanning the padded or full height.
      c.save();
      final int top;
      final int bottom;
      if (parent.getClipToPadding()) {
        int paddingTop = parent.getPaddingTop();
        bottom = parent.getHeight() - parent.getPaddingBottom();
        top = paddingTop;
        c.clipRect(
            parent.getPaddingLeft(),
            top,
            parent.getWidth() - parent.getPaddingRight(),
            bottom);
      } else {
        bottom = parent.getHeight();
        top = 0;
      }
      int childCount = parent.getChildCount();

      for (int i = 0; i < childCount; i++) {
        View child = parent.getChildAt(i);
        parent.getDecoratedBoundsWithMargins(child, bounds);
        int right = bounds.right;
        Intrinsics.checkNotNullExpressionValue(child, "child");
        float translationX = child.getTranslationX();
        if (Float.isNaN(translationX)) {
          throw new IllegalArgumentException("Cannot round NaN value.");
        }

        // Example: decorated right 200, translationX 0 and spacing 3 give a strip from x 197 to
        // 200.
        int left = (right + Math.round(translationX)) - spacing;

        c.drawRect(left, top, left + spacing, bottom, paint);
      }

      c.restore();
    }
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    Intrinsics.checkNotNullParameter(outRect, "outRect");
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(parent, "parent");
    Intrinsics.checkNotNullParameter(state, "state");
    // Only the trailing edge gets room, the bottom for orientation 1 and the right for any other
    // value, so the last item gets a divider too.
    if (orientation == 1) {
      outRect.set(0, 0, 0, spacing);
    } else {
      outRect.set(0, 0, spacing, 0);
    }
  }
}
