// Stand-in for the 3D engine SDK's ITooltip, which no registry serves: only what the first commit's
// JNI wrappers call (fromHandle). The app never reaches it.
package com.lorravel.teapi;

public final class ITooltip extends TEIUnknownHandle {

    private ITooltip(int handle) {
        super(handle);
    }

    public static ITooltip fromHandle(int handle) {
        return handle == 0 ? null : new ITooltip(handle);
    }
}
