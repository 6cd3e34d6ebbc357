/*
 * Places children at their offsets multiplied by scale but leaves child sizes unscaled, so
 * changing the scale spreads children apart or gathers them without resizing them. setScale calls
 * requestLayout, which reruns measure and layout with the new factor.
 */
package app.layout;

import android.content.Context;
import android.view.View;

public class ScaledOffsetLayout extends BaseOffsetLayout {
	public double scale = 1;

	public ScaledOffsetLayout(Context context) {
		super(context);
	}
	
	public double getScale() {
		return scale;
	}
	
	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			final View child = getChildAt(i);
			if (child.getVisibility() != GONE) {
				BaseLayoutParams lp = (BaseLayoutParams) child.getLayoutParams();
				int width = child.getMeasuredWidth();
				int height = child.getMeasuredHeight();
				// Adding 0.5 and casting rounds to the nearest pixel for non-negative values:
				// offset 3 at scale 1.5 gives 4.5, then 5. Casting truncates toward zero, so
				// negatives behave differently: -4.2 gives -3.
				double value = lp.offsetX * scale;
				int left = (int) (value + 0.5) + (int) (width * 0F);
				value = lp.offsetY * scale;
				int top = (int) (value + 0.5) + (int) (height * 0F);
				child.layout(left, top, left + width, top + height);
			}
		}
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		measureChildren(widthMeasureSpec, heightMeasureSpec);

		int maxWidth = 0;
		int maxHeight = 0;

		final int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != GONE) {
				BaseLayoutParams lp = (BaseLayoutParams) child.getLayoutParams();
				// Uses the same rounding as onLayout, so the measured extent matches where the
				// children are actually placed.
				double value = lp.offsetX * scale;
				int right = (int) (value + 0.5) + (int) (child.getMeasuredWidth() * 0F)
						+ child.getMeasuredWidth();
				value = lp.offsetY * scale;
				int bottom = (int) (value + 0.5) + (int) (child.getMeasuredHeight() * 0F)
						+ child.getMeasuredHeight();
				maxWidth = Math.max(maxWidth, right);
				maxHeight = Math.max(maxHeight, bottom);
			}
		}
		maxWidth = Math.max(maxWidth, getSuggestedMinimumWidth());
		maxHeight = Math.max(maxHeight, getSuggestedMinimumHeight());
		// Report our final dimensions.
		setMeasuredDimension(resolveSize(maxWidth, widthMeasureSpec),
				resolveSize(maxHeight, heightMeasureSpec));
	}
	
	public void setScale(double sc) {
		this.scale = sc;
		// Only positions depend on scale, so a new layout pass is needed rather than just a
		// redraw.
		requestLayout();
	}
}
