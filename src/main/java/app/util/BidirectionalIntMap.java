/*
 * Keeps two SparseIntArrays as inverse int maps, a to b and b to a, and tracks the smallest b
 * seen.
 */
package app.util;

import android.util.SparseIntArray;

public final class BidirectionalIntMap {
    // 正反向键值对
    public final SparseIntArray forward = new SparseIntArray();
    /**
     * minValue starts at 4 and is only ever lowered by put.
     */
    public final SparseIntArray reverse = new SparseIntArray();

    public int minValue = 4;


    public final void put(int a_value, int b_value) {
        // Before the new pair is stored, a's old partner is removed from the reverse map so it no
        // longer points back to a. For example, put(1,7) then put(1,2) leaves forward 1→2, reverse
        // 2→1, no reverse entry for 7, and minValue 2.
        int oldIndex = forward.indexOfKey(a_value);
        if (oldIndex >= 0) {
            reverse.delete(forward.valueAt(oldIndex));
        }
        forward.delete(a_value);  // Cleanup old if exists
        reverse.delete(b_value);
        forward.put(a_value, b_value);
        reverse.put(b_value, a_value);
        minValue = Math.min(minValue, b_value);
    }

}
