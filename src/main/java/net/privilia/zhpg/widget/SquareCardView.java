/*
 * Card view measured as a square: onMeasure passes either the width spec or the height spec as
 * both dimensions. The choice follows the orientation of a Configuration that configLazy supplies.
 */
package net.privilia.zhpg.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import kotlin.Lazy;
import kotlin.LazyKt;

import n.a.a.widget.CardConfigurationGetter;

public final class SquareCardView extends CardView {
	/**
	 * The getter receives this view and runs only on the first getValue call, made by getMConfig
	 * while measuring.
	 */
	public final Lazy configLazy = LazyKt.lazy(new CardConfigurationGetter(this));
	private final Configuration getMConfig() {
		
		return (Configuration) configLazy.getValue();
	}
	
	
	public SquareCardView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
	}
	
	
	
	// Uses the width in portrait and the height in landscape for both sides.
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		switch (getMConfig().orientation) {
			case Configuration.ORIENTATION_PORTRAIT: super.onMeasure(widthMeasureSpec, widthMeasureSpec); break;
			case Configuration.ORIENTATION_LANDSCAPE: super.onMeasure(heightMeasureSpec, heightMeasureSpec); break;
			// Orientations other than portrait and landscape make measurement throw.
			default: throw new AssertionError("This should not be the case.");
		}
	}
}
