// Stand-in for the 3D engine SDK's ISpatialRelation, which no registry serves: only what the first commit's
// JNI wrappers call (fromHandle). The app never reaches it.
package com.lorravel.teapi;

public final class ISpatialRelation extends TEIUnknownHandle {

    private ISpatialRelation(int handle) {
        super(handle);
    }

    public static ISpatialRelation fromHandle(int handle) {
        return handle == 0 ? null : new ISpatialRelation(handle);
    }
}
