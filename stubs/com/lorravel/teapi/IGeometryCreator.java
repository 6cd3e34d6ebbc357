// Stand-in for the geometry creator of the 3D engine SDK, which no registry serves: only the
// member the app calls.
package com.lorravel.teapi;

public final class IGeometryCreator {

    public IGeometry CreateGeometryFromWKT(String wkt) {
        return new IGeometry(wkt);
    }
}
