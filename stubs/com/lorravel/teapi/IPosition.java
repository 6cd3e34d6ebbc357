// Stand-in for the 3D engine SDK's IPosition, which no registry serves: only the members the app
// and the first commit's wrappers call. x is the longitude, y the latitude.
package com.lorravel.teapi;

public final class IPosition {

    public final double x;
    public final double y;
    private double altitude;

    IPosition(double x, double y, double altitude) {
        this.x = x;
        this.y = y;
        this.altitude = altitude;
    }

    public static IPosition fromHandle(int handle) {
        return ISGWorld.getInstance().find(handle, IPosition.class);
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public IPosition Copy() {
        return new IPosition(x, y, altitude);
    }
}
