// Stand-in for MPAndroidChart 3.x, which no registry here serves: only the members the app calls.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/**
 * Ready-made palettes: five colours each, from soft to strong.
 */
public class ColorTemplate {

    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(190, 230, 160), Color.rgb(255, 245, 150), Color.rgb(255, 205, 150),
            Color.rgb(160, 215, 240), Color.rgb(255, 160, 160)
    };
    public static final int[] JOYFUL_COLORS = {
            Color.rgb(220, 60, 110), Color.rgb(250, 150, 20), Color.rgb(245, 210, 40),
            Color.rgb(110, 190, 80), Color.rgb(50, 140, 210)
    };
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(190, 40, 40), Color.rgb(230, 110, 20), Color.rgb(240, 190, 30),
            Color.rgb(40, 150, 90), Color.rgb(40, 90, 170)
    };
    public static final int[] LIBERTY_COLORS = {
            Color.rgb(205, 230, 225), Color.rgb(150, 200, 195), Color.rgb(110, 170, 175),
            Color.rgb(80, 130, 150), Color.rgb(50, 90, 120)
    };
    public static final int[] PASTEL_COLORS = {
            Color.rgb(120, 90, 140), Color.rgb(180, 130, 150), Color.rgb(210, 180, 150),
            Color.rgb(150, 180, 140), Color.rgb(120, 150, 180)
    };

    /** Android's holo blue. */
    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
