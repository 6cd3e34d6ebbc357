// Stand-in for the 3D engine SDK's ITerrainObject, which no registry serves: only what the first commit's
// JNI wrappers call (fromHandle). The app never reaches it.
package com.lorravel.teapi;

public final class ITerrainObject extends TEIUnknownHandle {

    private ITerrainObject(int handle) {
        super(handle);
    }

    public static ITerrainObject fromHandle(int handle) {
        return handle == 0 ? null : new ITerrainObject(handle);
    }
}
