// Stand-in for the 3D engine SDK's ICoordinateSystem, which no registry serves: only the members
// the app and the first commit's wrappers call.
package com.lorravel.teapi;

public final class ICoordinateSystem {

    /**
     * True once InitLatLong has set the system to latitude and longitude.
     */
    public volatile boolean latLong;

    public static ICoordinateSystem fromHandle(int handle) {
        return ISGWorld.getInstance().find(handle, ICoordinateSystem.class);
    }

    public void InitLatLong() {
        latLong = true;
    }
}
