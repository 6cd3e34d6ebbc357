// Stand-in for the 3D engine SDK's ISpatialOperator, which no registry serves: only what the first commit's
// JNI wrappers call (fromHandle). The app never reaches it.
package com.lorravel.teapi;

public final class ISpatialOperator extends TEIUnknownHandle {

    private ISpatialOperator(int handle) {
        super(handle);
    }

    public static ISpatialOperator fromHandle(int handle) {
        return handle == 0 ? null : new ISpatialOperator(handle);
    }
}
