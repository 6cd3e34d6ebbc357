/*
 * Image view kept square. When both incoming specs carry a positive size, the smaller size is used
 * for both specs, each keeping its own mode. Otherwise one side's spec is used for both, picked by
 * the orientation read from the resources configuration in the constructor.
 */
package net.privilia.zhpg.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public final class SquareImageView extends AppCompatImageView {
	public final Configuration configuration;
	
	
	public SquareImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		
		final Resources resources = getResources();
		final Configuration configuration = resources.getConfiguration();
		// Read once at construction and kept in a public final field that onMeasure consults.
		this.configuration = configuration;
	}
	
	
	
	/**
	 * Uses the smaller of both sizes when both are known, otherwise picks the side by orientation.
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
		final int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
		final int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
		final int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
		
		// A size of zero on either side skips the minimum and falls back to the orientation rule.
		if ((widthSize > 0) && (heightSize > 0)) {
			final int size = Math.min(widthSize, heightSize);
			// For example, a width of 400 exact and a height of 300 at-most give 300 for both,
			// with the width still exact and the height still at-most.
			super.onMeasure(View.MeasureSpec.makeMeasureSpec(size, widthMode), View.MeasureSpec.makeMeasureSpec(size, heightMode));
		} else
			switch (configuration.orientation) {
				case Configuration.ORIENTATION_PORTRAIT: super.onMeasure(widthMeasureSpec, widthMeasureSpec); break;
				case Configuration.ORIENTATION_LANDSCAPE: super.onMeasure(heightMeasureSpec, heightMeasureSpec); break;
				// Orientations other than portrait and landscape make measurement throw.
				default: throw new AssertionError("This should not be the case.");
			}
	}
}
