// Stand-in for the 3D engine SDK's ILabelStyle, which no registry serves: only the members the
// app and the first commit's wrappers call.
package com.lorravel.teapi;

public final class ILabelStyle {

    private final IColor backgroundColor = new IColor();
    public int fontSize;
    public boolean italic;
    public double scale;
    public boolean bold;
    public boolean limitScreenSize;
    public boolean lineToGround;

    public static ILabelStyle fromHandle(int handle) {
        return ISGWorld.getInstance().find(handle, ILabelStyle.class);
    }

    public IColor getBackgroundColor() {
        return backgroundColor;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setLimitScreenSize(boolean limitScreenSize) {
        this.limitScreenSize = limitScreenSize;
    }

    public void setLineToGround(boolean lineToGround) {
        this.lineToGround = lineToGround;
    }
}
