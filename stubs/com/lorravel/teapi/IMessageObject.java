// Stand-in for the 3D engine SDK's IMessageObject, which no registry serves: only what the first commit's
// JNI wrappers call (fromHandle). The app never reaches it.
package com.lorravel.teapi;

public final class IMessageObject extends TEIUnknownHandle {

    private IMessageObject(int handle) {
        super(handle);
    }

    public static IMessageObject fromHandle(int handle) {
        return handle == 0 ? null : new IMessageObject(handle);
    }
}
