package net.privilia.zhpg.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;


import app.util.ResourceIds;

public final class ViewPager extends androidx.viewpager.widget.ViewPager {
	// Touch handling is passed on only while swiping is enabled.
	public boolean swipeEnabled = true;
	
	
	
	public ViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceIds.THEME_ATTRS);
		// Only index 0 is read, and a missing value leaves swiping on.
		swipeEnabled = typedArray.getBoolean(0, true);
		// The array is recycled only after the last read from it.
		typedArray.recycle();
	}
	
	
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// With swiping off, touches are never intercepted, so children still receive them.
		return swipeEnabled && super.onInterceptTouchEvent(ev);
	}
	
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return swipeEnabled && super.onTouchEvent(ev);
	}
}
