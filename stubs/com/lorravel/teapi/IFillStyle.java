// Stand-in for the 3D engine SDK's IFillStyle, which no registry serves: only what the first commit's
// JNI wrappers call (fromHandle). The app never reaches it.
package com.lorravel.teapi;

public final class IFillStyle extends TEIUnknownHandle {

    private IFillStyle(int handle) {
        super(handle);
    }

    public static IFillStyle fromHandle(int handle) {
        return handle == 0 ? null : new IFillStyle(handle);
    }
}
