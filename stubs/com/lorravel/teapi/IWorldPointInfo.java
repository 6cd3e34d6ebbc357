// Stand-in for the 3D engine SDK's IWorldPointInfo, which no registry serves: only the member the
// app calls.
package com.lorravel.teapi;

public final class IWorldPointInfo {

    private final IPosition position;

    IWorldPointInfo(IPosition position) {
        this.position = position;
    }

    public IPosition getPosition() {
        return position;
    }
}
