// Stand-in for the 3D engine SDK's IAction, which no registry serves: only what the first commit's
// JNI wrappers call (fromHandle). The app never reaches it.
package com.lorravel.teapi;

public final class IAction extends TEIUnknownHandle {

    private IAction(int handle) {
        super(handle);
    }

    public static IAction fromHandle(int handle) {
        return handle == 0 ? null : new IAction(handle);
    }
}
