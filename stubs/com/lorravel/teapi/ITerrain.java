// Stand-in for the 3D engine SDK's ITerrain, which no registry serves: only the member the app
// calls. The stand-in has no elevation data: the ground is at height 0 everywhere.
package com.lorravel.teapi;

public final class ITerrain {

    public IWorldPointInfo GetGroundHeightInfo(double x, double y, int accuracy, boolean skipObjects) {
        return new IWorldPointInfo(new IPosition(x, y, 0));
    }
}
