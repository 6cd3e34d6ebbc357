/*
 * Base ViewGroup whose children carry BaseLayoutParams with pixel offsets. It supplies the
 * layout-params handling but throws from onLayout, so subclasses such as ScaledOffsetLayout must
 * override it.
 */
package app.layout;

import android.content.Context;
import android.view.ViewGroup;

public class BaseOffsetLayout extends ViewGroup {

	public BaseOffsetLayout(Context context) {
		super(context);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		throw new AbstractMethodError();
	}

	@Override
	public boolean checkLayoutParams(final android.view.ViewGroup.LayoutParams p) {
		return p instanceof BaseLayoutParams;
	}

	@Override
	public android.view.ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new BaseLayoutParams(BaseLayoutParams.WRAP_CONTENT, BaseLayoutParams.WRAP_CONTENT, 0, 0);
	}

	@Override
	public LayoutParams generateLayoutParams(final android.view.ViewGroup.LayoutParams p) {
		// The converted params keep only width and height; both offsets start at zero.
		return new BaseLayoutParams(p);
	}
	
	public static class BaseLayoutParams extends LayoutParams {
		/**
		 * Offsets are unscaled pixels; ScaledOffsetLayout multiplies them by its scale.
		 */
		public int offsetX = 0, offsetY = 0;
		
		public BaseLayoutParams(final int w, final int h, final int x, final int y) {
			super(w, h);
			this.offsetX = x;
			this.offsetY = y;
		}
		
		public BaseLayoutParams(final LayoutParams l) {
			super(l);
		}
	}
}
