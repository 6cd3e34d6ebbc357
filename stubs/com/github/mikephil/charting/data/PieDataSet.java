// Stand-in for MPAndroidChart 3.x, which no registry here serves: only the members the app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    private float sliceSpace;
    private float selectionShift = 18f;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    /** Gap between slices, in dp. */
    public void setSliceSpace(float dp) {
        sliceSpace = dp;
    }

    /** In pixels. */
    public float getSliceSpace() {
        return Utils.convertDpToPixel(sliceSpace);
    }

    /** How far a highlighted slice moves out of the pie, in dp. */
    public void setSelectionShift(float dp) {
        selectionShift = dp;
    }

    /** In pixels. */
    public float getSelectionShift() {
        return Utils.convertDpToPixel(selectionShift);
    }
}
