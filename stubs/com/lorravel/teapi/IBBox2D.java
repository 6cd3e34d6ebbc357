// Stand-in for the 3D engine SDK's IBBox2D, which no registry serves: only what the first commit's
// JNI wrappers call (fromHandle). The app never reaches it.
package com.lorravel.teapi;

public final class IBBox2D extends TEIUnknownHandle {

    private IBBox2D(int handle) {
        super(handle);
    }

    public static IBBox2D fromHandle(int handle) {
        return handle == 0 ? null : new IBBox2D(handle);
    }
}
