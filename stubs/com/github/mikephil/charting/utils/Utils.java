// Stand-in for MPAndroidChart 3.x, which no registry here serves: only the members the app calls.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Paint;

/**
 * Unit and text measures. Densities come from the system display metrics.
 */
public abstract class Utils {

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static float convertPixelsToDp(float px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    /** Height of one line of text, from ascent to descent. */
    public static float getLineHeight(Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }

    /** Space the font adds around a line beyond its ascent and descent. */
    public static float getLineSpacing(Paint paint, Paint.FontMetrics metrics) {
        paint.getFontMetrics(metrics);
        return (metrics.ascent - metrics.top) + (metrics.bottom - metrics.descent);
    }
}
