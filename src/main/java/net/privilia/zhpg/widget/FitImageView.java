/*
 * Image view whose height follows the drawable's aspect ratio. After the normal measure pass, the
 * measured width is kept and the height is recomputed. Without a drawable, the normal measurement
 * stands.
 */
package net.privilia.zhpg.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public final class FitImageView extends AppCompatImageView {
	public FitImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	
	
	// Keeps the measured width and derives the height from the drawable's aspect ratio.
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		Drawable drawable = getDrawable();
		if (drawable != null) {
			final int originalWidth = getMeasuredWidthAndState(), originalHeight = getMeasuredHeightAndState();
			
			// getSize strips the state and mode bits from the measured width, leaving the pixel
			// count used in the ratio.
			final int width = View.MeasureSpec.getSize(originalWidth);
			final int widthIntrinsic = drawable.getIntrinsicWidth(), heightIntrinsic = drawable.getIntrinsicHeight();
			// The height is the width times the intrinsic height over the intrinsic width,
			// computed in double and truncated; for a width of 300 and a 400 by 200 drawable it is
			// 300*200/400 = 150.
			setMeasuredDimension(originalWidth, View.MeasureSpec.makeMeasureSpec((int) ((width * (double)heightIntrinsic) / widthIntrinsic), View.MeasureSpec.getMode(originalHeight)));
		}
	}
}
