// Stand-in for MPAndroidChart 3.x, which no registry here serves: only the members the app calls.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/**
 * The legend's settings and its entries. The renderer fills the entries and the needed size.
 */
public class Legend extends ComponentBase {

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    /** Size the legend needs, in pixels; set when the legend is computed. */
    public float mNeededWidth;
    public float mNeededHeight;

    private LegendEntry[] entries = new LegendEntry[0];
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private boolean drawInside;
    private float yEntrySpace;
    private final float xEntrySpace = Utils.convertDpToPixel(6f);
    private final float formSize = Utils.convertDpToPixel(8f);
    private final float formToTextSpace = Utils.convertDpToPixel(5f);

    public Legend() {
        setYOffset(3f);
    }

    public LegendEntry[] getEntries() {
        return entries;
    }

    public void setEntries(List<LegendEntry> entries) {
        this.entries = entries.toArray(new LegendEntry[0]);
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
        horizontalAlignment = value;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment value) {
        verticalAlignment = value;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }

    public void setOrientation(LegendOrientation value) {
        orientation = value;
    }

    public LegendOrientation getOrientation() {
        return orientation;
    }

    /** Whether the legend is drawn over the chart's content area instead of beside it. */
    public void setDrawInside(boolean value) {
        drawInside = value;
    }

    public boolean isDrawInsideEnabled() {
        return drawInside;
    }

    /** Space between vertical entries, in dp. */
    public void setYEntrySpace(float dp) {
        yEntrySpace = dp;
    }

    /** In dp. */
    public float getYEntrySpace() {
        return yEntrySpace;
    }

    /** In pixels. */
    public float getXEntrySpace() {
        return xEntrySpace;
    }

    /** In pixels. */
    public float getFormSize() {
        return formSize;
    }

    /** In pixels. */
    public float getFormToTextSpace() {
        return formToTextSpace;
    }
}
