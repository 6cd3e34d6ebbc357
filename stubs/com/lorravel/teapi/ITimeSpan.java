// Stand-in for the 3D engine SDK's ITimeSpan, which no registry serves: only what the first commit's
// JNI wrappers call (fromHandle). The app never reaches it.
package com.lorravel.teapi;

public final class ITimeSpan extends TEIUnknownHandle {

    private ITimeSpan(int handle) {
        super(handle);
    }

    public static ITimeSpan fromHandle(int handle) {
        return handle == 0 ? null : new ITimeSpan(handle);
    }
}
