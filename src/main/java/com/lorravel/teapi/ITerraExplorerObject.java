package com.lorravel.teapi;

import java.util.UUID;

/**
 * 
 * Interface to represent an TerraExplorer object
 */
public final class ITerraExplorerObject extends TEIUnknownHandle
{
    private static final UUID IID = UUID
            .fromString("0852C6D8-7596-4585-A579-6314942BD110");

    /**
     * Private, so instances come only from fromHandle, which never wraps a zero handle.
     */
    private ITerraExplorerObject(final int handle)
    {
        super(handle);
    }

    private static native Object NativeGetParam(int handle, int Param);

    private static native void NativeSetParam(int handle, int Param,
            Object pVal);

    private static native String NativeGetID(int handle);

    private static native int NativeGetObjectType(int handle);

    private static native boolean NativeGetSaveInFlyFile(int handle);

    private static native String NativeGetClientData(int handle,
            String ClientID);

    private static native void NativeSetSaveInFlyFile(int handle,
            boolean SaveInFlyFile);

    private static native void NativeSetClientData(int handle, String ClientID,
            String Value);

    /**
     * A zero handle stands for no native object and yields null, so callers must null-check the
     * result.
     */
    public static ITerraExplorerObject fromHandle(final int nHandle)
    {
        if (nHandle == 0)
            return null;
        return new ITerraExplorerObject(nHandle);
    }

    /** Returns the object properties (media-related also) */
    public Object GetParam(final int Param)
    {
        // Checked first so a disposed wrapper never hands its handle to native code.
        checkDisposed();
        Object nRet = null;
        nRet = NativeGetParam(getHandle(), Param);
        // Must follow the native call so it reports this call's outcome; if it throws, nRet is
        // never returned.
        TEErrorHelper.ThrowExceptionOnError();
        return nRet;
    }

    /** Sets the object properties (media-related also) */
    public void SetParam(final int Param, final Object pVal)
    {
        checkDisposed();
        // If the error check throws, nothing on the Java side rolls back what the native call
        // already did with pVal.
        NativeSetParam(getHandle(), Param, pVal);
        TEErrorHelper.ThrowExceptionOnError();
    }

    /** The object ID */
    public String getID()
    {
        checkDisposed();
        String nRet = null;
        nRet = NativeGetID(getHandle());
        TEErrorHelper.ThrowExceptionOnError();
        return nRet;
    }

    /** The object type */
    public int getObjectType()
    {
        checkDisposed();
        int nRet = 0;
        nRet = NativeGetObjectType(getHandle());
        TEErrorHelper.ThrowExceptionOnError();
        return nRet;
    }

    /**
     * Property determining whether the object is saved in the FLY file or not.
     */
    public boolean getSaveInFlyFile()
    {
        checkDisposed();
        boolean nRet = false;
        nRet = NativeGetSaveInFlyFile(getHandle());
        TEErrorHelper.ThrowExceptionOnError();
        return nRet;
    }

    /**
     * Property determining whether the object is saved in the FLY file or not.
     */
    public void setSaveInFlyFile(final boolean SaveInFlyFile)
    {
        checkDisposed();
        NativeSetSaveInFlyFile(getHandle(), SaveInFlyFile);
        TEErrorHelper.ThrowExceptionOnError();
    }

    /**
     * This get_ClientData method returns application-specific data associated
     * with the object. This data can be read back later, either by the
     * application itself or other TE API clients. This call gives access to
     * named-data values that are stored internally (locally in memory). These
     * commands can be used to store arbitrary string values on objects by
     * applications that use an OCX to communicate with applications using it.
     * Any such string data should be used from the OCX into an object.
     * EXAMPLES: ITerrainObject.set_ClientData("LANG", "ENU"); String nLanguage
     * = ITerrainObject.get_ClientData("LANG");
     */
    public String get_ClientData(final String sID)
    {
        checkDisposed();
        String nRet = null;
        // sID and the returned string pass through unchanged; the Java side does no null or
        // empty-string handling.
        nRet = NativeGetClientData(getHandle(), sID);
        TEErrorHelper.ThrowExceptionOnError();
        return nRet;
    }

    /**
     * This set_ClientData method specifies application-specific data associated
     * with the object. This data can be read back later, either by the
     * application itself or other TE API clients. The string specified using
     * this function will also be saved in the FLY file if the
     * ITerraExplorerObject.SaveInFlyFile property is set for this object. This
     * function gives access to a string storage area for each internal TE
     * object, and can be used to associate specific data with the object for
     * later use. This string data is retained internally as long as the object
     * exits. Once the object has been deleted, the data is lost. Due to the
     * fact that memory storage is required, using this method to store large
     * amounts of data on objects is not recommended. To remove ClientData from
     * an object simply set a new empty string for it.
     * 
     */
    public void set_ClientData(final String sID, final String Value)
    {
        checkDisposed();
        NativeSetClientData(getHandle(), sID, Value);
        TEErrorHelper.ThrowExceptionOnError();
    }

}
