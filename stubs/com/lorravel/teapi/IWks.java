// Stand-in for the 3D engine SDK's IWks, which no registry serves: only what the first commit's
// JNI wrappers call (fromHandle). The app never reaches it.
package com.lorravel.teapi;

public final class IWks extends TEIUnknownHandle {

    private IWks(int handle) {
        super(handle);
    }

    public static IWks fromHandle(int handle) {
        return handle == 0 ? null : new IWks(handle);
    }
}
