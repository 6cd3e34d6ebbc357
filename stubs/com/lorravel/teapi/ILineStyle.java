// Stand-in for the 3D engine SDK's ILineStyle, which no registry serves: only the members the app
// and the first commit's wrappers call.
package com.lorravel.teapi;

public final class ILineStyle {

    public final int color;
    public volatile double width;

    ILineStyle(int color) {
        this.color = color;
    }

    public static ILineStyle fromHandle(int handle) {
        return ISGWorld.getInstance().find(handle, ILineStyle.class);
    }

    public void setWidth(double width) {
        this.width = width;
    }
}
