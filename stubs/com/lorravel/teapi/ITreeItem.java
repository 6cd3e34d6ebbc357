// Stand-in for the 3D engine SDK's ITreeItem, which no registry serves: only what the first commit's
// JNI wrappers call (fromHandle). The app never reaches it.
package com.lorravel.teapi;

public final class ITreeItem extends TEIUnknownHandle {

    private ITreeItem(int handle) {
        super(handle);
    }

    public static ITreeItem fromHandle(int handle) {
        return handle == 0 ? null : new ITreeItem(handle);
    }
}
