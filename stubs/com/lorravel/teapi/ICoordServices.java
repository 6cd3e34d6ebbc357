// Stand-in for the 3D engine SDK's ICoordServices, which no registry serves: only the member the
// app calls.
package com.lorravel.teapi;

public final class ICoordServices {

    private final ICoordinateSystem sourceCoordinateSystem = new ICoordinateSystem();

    public ICoordinateSystem getSourceCoordinateSystem() {
        return sourceCoordinateSystem;
    }
}
