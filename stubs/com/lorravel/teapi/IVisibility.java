// Stand-in for the 3D engine SDK's IVisibility, which no registry serves: only what the first commit's
// JNI wrappers call (fromHandle). The app never reaches it.
package com.lorravel.teapi;

public final class IVisibility extends TEIUnknownHandle {

    private IVisibility(int handle) {
        super(handle);
    }

    public static IVisibility fromHandle(int handle) {
        return handle == 0 ? null : new IVisibility(handle);
    }
}
