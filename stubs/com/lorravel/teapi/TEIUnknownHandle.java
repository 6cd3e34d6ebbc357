// Stand-in for the 3D engine SDK's base of its JNI wrappers, which no registry serves: only the
// members the first commit's wrappers in com/lorravel/teapi call. Loading it loads the stand-in's
// native library (stubs/native), which answers the wrappers' natives that the app reaches.
package com.lorravel.teapi;

public abstract class TEIUnknownHandle {

    static {
        System.loadLibrary("teapi_standin");
    }

    private final int handle;

    protected TEIUnknownHandle(int handle) {
        this.handle = handle;
    }

    protected int getHandle() {
        return handle;
    }

    /**
     * Fails once the world no longer keeps the object behind the handle (DeleteObject removed it).
     */
    protected void checkDisposed() {
        if (!ISGWorld.getInstance().isLive(handle)) {
            throw new ApiException("The object of handle " + handle + " was deleted");
        }
    }
}
