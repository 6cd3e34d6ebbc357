// Stand-in for the 3D engine SDK's IAttachment, which no registry serves: only what the first commit's
// JNI wrappers call (fromHandle). The app never reaches it.
package com.lorravel.teapi;

public final class IAttachment extends TEIUnknownHandle {

    private IAttachment(int handle) {
        super(handle);
    }

    public static IAttachment fromHandle(int handle) {
        return handle == 0 ? null : new IAttachment(handle);
    }
}
