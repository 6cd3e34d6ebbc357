/*
 * Absolute-position container: each child that is not gone sits at its params offset with its
 * measured size, and the container measures itself to the furthest child edge. Measuring runs the
 * children first, and layout then reuses those measured sizes. When a child is added, params of
 * any other type fail checkLayoutParams and are replaced through generateLayoutParams, so the
 * casts to OffsetLayoutParams hold.
 */
package app.layout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class OffsetLayout extends ViewGroup {

	public OffsetLayout(Context context) {
		super(context);
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		final int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != GONE) {
				OffsetLayoutParams lp = (OffsetLayoutParams) child.getLayoutParams();
				// Offsets are measured from this layout's own top-left corner; padding is not
				// applied.
				int left = lp.offsetX;
				int top = lp.offsetY;
				int right = left + child.getMeasuredWidth();
				int bottom = top + child.getMeasuredHeight();
				child.layout(left, top, right, bottom);
			}
		}
	}
	
	@Override
	public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		measureChildren(widthMeasureSpec, heightMeasureSpec);

		int maxWidth = 0;
		int maxHeight = 0;

		final int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != GONE) {
				OffsetLayoutParams lp = (OffsetLayoutParams) child.getLayoutParams();
				// A child at offset (10, 20) measured at 50x30 extends to right 60 and bottom 50.
				int right = lp.offsetX + child.getMeasuredWidth();
				int bottom = lp.offsetY + child.getMeasuredHeight();
				maxWidth = Math.max(maxWidth, right);
				maxHeight = Math.max(maxHeight, bottom);
			}
		}

		// The suggested minimum applies when children are smaller or absent; with no visible
		// children, the size is just that minimum before resolveSize.
		maxWidth = Math.max(maxWidth, getSuggestedMinimumWidth());
		maxHeight = Math.max(maxHeight, getSuggestedMinimumHeight());

		// Report our final dimensions.
		setMeasuredDimension(resolveSize(maxWidth, widthMeasureSpec), resolveSize(maxHeight, heightMeasureSpec));
	}
	
	@Override
	public boolean checkLayoutParams(final android.view.ViewGroup.LayoutParams p) {
		return p instanceof OffsetLayoutParams;
	}

	@Override
	public android.view.ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new OffsetLayoutParams(OffsetLayoutParams.WRAP_CONTENT, OffsetLayoutParams.WRAP_CONTENT, 0, 0);
	}

	@Override
	public LayoutParams generateLayoutParams(final android.view.ViewGroup.LayoutParams p) {
		return new OffsetLayoutParams(p);
	}
	
	public static class OffsetLayoutParams extends LayoutParams {
		public int offsetX = 0, offsetY = 0;
		
		public OffsetLayoutParams(final int w, final int h) {
			super(w, h);
		}
		
		public OffsetLayoutParams(final int w, final int h, final int x, final int y) {
			super(w, h);
			this.offsetX = x;
			this.offsetY = y;
		}
		
		/**
		 * Copies only width and height; both offsets reset to zero.
		 */
		public OffsetLayoutParams(final LayoutParams l) {
			super(l);
		}
	}
}
