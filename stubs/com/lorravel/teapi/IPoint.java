// Stand-in for the 3D engine SDK's IPoint, which no registry serves: only what the first commit's
// JNI wrappers call (fromHandle). The app never reaches it.
package com.lorravel.teapi;

public final class IPoint extends TEIUnknownHandle {

    private IPoint(int handle) {
        super(handle);
    }

    public static IPoint fromHandle(int handle) {
        return handle == 0 ? null : new IPoint(handle);
    }
}
