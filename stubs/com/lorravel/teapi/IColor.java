// Stand-in for the colour type of the 3D engine SDK, which no registry serves: only the members
// the app calls.
package com.lorravel.teapi;

public final class IColor {

    /**
     * The colour as 0xBBGGRR, and its opacity from 0 to 1.
     */
    public int bgr;
    public double alpha = 1;

    public void FromBGRColor(int bgr) {
        this.bgr = bgr;
    }

    public void SetAlpha(double alpha) {
        this.alpha = alpha;
    }
}
