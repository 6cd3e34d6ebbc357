// Stand-in for the 3D engine SDK's IPoints, which no registry serves: only what the first commit's
// JNI wrappers call (fromHandle). The app never reaches it.
package com.lorravel.teapi;

public final class IPoints extends TEIUnknownHandle {

    private IPoints(int handle) {
        super(handle);
    }

    public static IPoints fromHandle(int handle) {
        return handle == 0 ? null : new IPoints(handle);
    }
}
