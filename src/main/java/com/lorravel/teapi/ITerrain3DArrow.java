package com.lorravel.teapi;

import java.util.UUID;

/**
 * Wrapper over a native 3D arrow handle with the same member shape as ITerraExplorerObject:
 * disposal check, native call, then native error check. Sub-objects such as attachment, styles,
 * message and tooltip come back as wrappers built from handles the native side returns.
 */
public final class ITerrain3DArrow extends TEIUnknownHandle
{
    private static final UUID IID = UUID
            .fromString("108993FB-6761-4281-A095-1A2E1E4E6A8E");

    /**
     * Private; instances come only from fromHandle.
     */
    private ITerrain3DArrow(final int handle)
    {
        super(handle);
    }

    private static native Object NativeGetParam(int handle, int Param);

    private static native void NativeSetParam(int handle, int Param,
            Object pVal);

    private static native int NativeGetTerrain(int handle);

    private static native int NativeGetStyle(int handle);

    private static native double NativeGetHeadX(int handle);

    private static native double NativeGetHeadY(int handle);

    private static native double NativeGetTailX(int handle);

    private static native double NativeGetTailY(int handle);

    private static native double NativeGetHeight(int handle);

    private static native int NativeGetPosition(int handle);

    private static native String NativeGetID(int handle);

    private static native int NativeGetObjectType(int handle);

    private static native boolean NativeGetSaveInFlyFile(int handle);

    private static native String NativeGetClientData(int handle,
            String ClientID);

    private static native int NativeGetAttachment(int handle);

    private static native int NativeGetLineStyle(int handle);

    private static native int NativeGetFillStyle(int handle);

    private static native int NativeGetVisibility(int handle);

    private static native int NativeGetMessage(int handle);

    private static native int NativeGetTooltip(int handle);

    private static native int NativeGetTimeSpan(int handle);

    private static native int NativeGetAction(int handle);

    private static native int NativeGetTreeItem(int handle);

    private static native void NativeSetStyle(int handle, int pStyle);

    private static native void NativeSetHeadX(int handle, double pX);

    private static native void NativeSetHeadY(int handle, double pY);

    private static native void NativeSetTailX(int handle, double pX);

    private static native void NativeSetTailY(int handle, double pY);

    private static native void NativeSetHeight(int handle, double pHeight);

    /**
     * Unlike the getters, which receive an int handle, the position goes to native code as the
     * IPosition wrapper itself.
     */
    private static native void NativeSetPosition(int handle, IPosition pPos);

    private static native void NativeSetSaveInFlyFile(int handle,
            boolean SaveInFlyFile);

    private static native void NativeSetClientData(int handle, String ClientID,
            String Value);

    /**
     * Zero means no native arrow, so null is returned instead of a wrapper around an unusable
     * handle.
     */
    public static ITerrain3DArrow fromHandle(final int nHandle)
    {
        if (nHandle == 0)
            return null;
        return new ITerrain3DArrow(nHandle);
    }

    /** Returns the object properties (media-related also) */
    public Object GetParam(final int Param)
    {
        // Disposal is checked before getHandle so a stale handle never reaches native code.
        checkDisposed();
        Object nRet = null;
        nRet = NativeGetParam(getHandle(), Param);
        // Runs after the native call so the error belongs to this call; on error the fetched value
        // is discarded.
        TEErrorHelper.ThrowExceptionOnError();
        return nRet;
    }

    /** Sets the object properties (media-related also) */
    public void SetParam(final int Param, final Object pVal)
    {
        checkDisposed();
        NativeSetParam(getHandle(), Param, pVal);
        // If this throws, whatever the native side already applied for pVal stays applied.
        TEErrorHelper.ThrowExceptionOnError();
    }

    /**
     * The parent terrain object to which this object is attached to. If it is
     * not attached to any terrain object this function will return NULL.
     */
    public ITerrainObject getTerrain()
    {
        checkDisposed();
        ITerrainObject nRet = null;
        // The handle is wrapped before the error check, so if the check throws, the wrapper is
        // dropped unused.
        nRet = ITerrainObject.fromHandle(NativeGetTerrain(getHandle()));
        TEErrorHelper.ThrowExceptionOnError();
        return nRet;
    }

    /**
     * The Terrain 3D arrow style. This function returns or sets the style of an
     * arrow. This function is ignored if it is attached to a 3D arrow type
     * other than AT3DA_2D.
     */
    public int getStyle()
    {
        checkDisposed();
        int nRet = 0;
        nRet = NativeGetStyle(getHandle());
        TEErrorHelper.ThrowExceptionOnError();
        return nRet;
    }

    /**
     * The Terrain 3D arrow style. This function returns or sets the style of an
     * arrow. This function is ignored if it is attached to a 3D arrow type
     * other than AT3DA_2D.
     */
    public void setStyle(final int pStyle)
    {
        checkDisposed();
        // The style value goes to native code unchecked; no range is validated on the Java side.
        NativeSetStyle(getHandle(), pStyle);
        TEErrorHelper.ThrowExceptionOnError();
    }

    /** Returns the X coordinate of the 3D arrow head. */
    public double getHeadX()
    {
        checkDisposed();
        double nRet = 0;
        nRet = NativeGetHeadX(getHandle());
        TEErrorHelper.ThrowExceptionOnError();
        return nRet;
    }

    /** Sets the X coordinate of the 3D arrow head. */
    public void setHeadX(final double pX)
    {
        checkDisposed();
        // Head coordinates are set one axis per call, each with its own error check. A later
        // failure leaves earlier calls applied, so a two-step move can stop half-way. Example:
        // head at (10, 20) moved to (30, 40); if setHeadY fails, the head stays at (30, 20).
        NativeSetHeadX(getHandle(), pX);
        TEErrorHelper.ThrowExceptionOnError();
    }

    /** Returns the Y coordinate of the 3D arrow head. */
    public double getHeadY()
    {
        checkDisposed();
        double nRet = 0;
        nRet = NativeGetHeadY(getHandle());
        TEErrorHelper.ThrowExceptionOnError();
        return nRet;
    }

    /** Sets the Y coordinate of the 3D arrow head. */
    public void setHeadY(final double pY)
    {
        checkDisposed();
        NativeSetHeadY(getHandle(), pY);
        TEErrorHelper.ThrowExceptionOnError();
    }

    /** Returns the X coordinate of the 3D arrow tail. */
    public double getTailX()
    {
        checkDisposed();
        double nRet = 0;
        nRet = NativeGetTailX(getHandle());
        TEErrorHelper.ThrowExceptionOnError();
        return nRet;
    }

    /** Sets the X coordinate of the 3D arrow tail. */
    public void setTailX(final double pX)
    {
        checkDisposed();
        // The tail follows the same per-axis rule. Nothing on the Java side stops head and tail
        // being set to the same point.
        NativeSetTailX(getHandle(), pX);
        TEErrorHelper.ThrowExceptionOnError();
    }

    /** Returns the Y coordinate of the 3D arrow tail. */
    public double getTailY()
    {
        checkDisposed();
        double nRet = 0;
        nRet = NativeGetTailY(getHandle());
        TEErrorHelper.ThrowExceptionOnError();
        return nRet;
    }

    /** Sets the Y coordinate of the 3D arrow tail. */
    public void setTailY(final double pY)
    {
        checkDisposed();
        NativeSetTailY(getHandle(), pY);
        TEErrorHelper.ThrowExceptionOnError();
    }

    /**
     * The height of a 3D arrow. For attached 2D arrows the height value is the
     * absolute elevation, in the curent elevation units, of the arrow. When set
     * to AR_DEFAULT_HEIGHT, the arrow will be drawn in a default height above
     * the terrain. For unattached 2D arrows this function is ignored. For 3D
     * arrows this function returns the arrow height, which, along with the head
     * point coordinates, defines the top coordinates of the arrow relative to
     * the terrain.
     */
    public double getHeight()
    {
        checkDisposed();
        double nRet = 0;
        nRet = NativeGetHeight(getHandle());
        TEErrorHelper.ThrowExceptionOnError();
        return nRet;
    }

    /**
     * The height of a 3D arrow. For attached 2D arrows the height value is the
     * absolute elevation, in the curent elevation units, of the arrow. When set
     * to AR_DEFAULT_HEIGHT, the arrow will be drawn in a default height above
     * the terrain. For unattached 2D arrows this function is ignored. For 3D
     * arrows this function returns the arrow height, which, along with the head
     * point coordinates, defines the top coordinates of the arrow relative to
     * the terrain.
     */
    public void setHeight(final double pHeight)
    {
        checkDisposed();
        // pHeight goes to native code as given, including the AR_DEFAULT_HEIGHT value. No unit
        // conversion happens on the Java side.
        NativeSetHeight(getHandle(), pHeight);
        TEErrorHelper.ThrowExceptionOnError();
    }

    /** Returns the position of the 3D arrow. */
    public IPosition getPosition()
    {
        checkDisposed();
        IPosition nRet = null;
        // This only wraps the handle returned by native code. Whether that position follows later
        // head or tail changes is decided on the native side.
        nRet = IPosition.fromHandle(NativeGetPosition(getHandle()));
        TEErrorHelper.ThrowExceptionOnError();
        return nRet;
    }

    /**
     * Position of a 3D arrow that is attached to a terrain object. The position
     * of a 3D arrow is determined by the geographical coordinates of its head
     * point. For unattached arrows the head and tail can be set using the
     * IPosition object.
     */
    public void setPosition(final IPosition Pos)
    {
        checkDisposed();
        // Pos is handed over as an object rather than a handle, and nothing here checks it for
        // null or disposal.
        NativeSetPosition(getHandle(), Pos);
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
        nRet = NativeGetClientData(getHandle(), sID);
        // sID and the returned string pass through unchanged, with no null handling on the Java
        // side.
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

    /** Returns the Terrain 3D arrow attachment style. */
    public IAttachment getAttachment()
    {
        checkDisposed();
        IAttachment nRet = null;
        // Sub-object getters all share this order: fetch the native handle, wrap it with the
        // matching fromHandle, then run the error check.
        nRet = IAttachment.fromHandle(NativeGetAttachment(getHandle()));
        TEErrorHelper.ThrowExceptionOnError();
        return nRet;
    }

    /** Returns the Terrain 3D arrow outline style. */
    public ILineStyle getLineStyle()
    {
        checkDisposed();
        ILineStyle nRet = null;
        nRet = ILineStyle.fromHandle(NativeGetLineStyle(getHandle()));
        TEErrorHelper.ThrowExceptionOnError();
        return nRet;
    }

    /** Returns the Terrain 3D arrow fill style. */
    public IFillStyle getFillStyle()
    {
        checkDisposed();
        IFillStyle nRet = null;
        nRet = IFillStyle.fromHandle(NativeGetFillStyle(getHandle()));
        TEErrorHelper.ThrowExceptionOnError();
        return nRet;
    }

    /**
     * Returns the visibility characteristics of a Terrain 3D arrow
     * representation.
     */
    public IVisibility getVisibility()
    {
        checkDisposed();
        IVisibility nRet = null;
        nRet = IVisibility.fromHandle(NativeGetVisibility(getHandle()));
        TEErrorHelper.ThrowExceptionOnError();
        return nRet;
    }

    /**
     * Returns the 3D arrow message object. This function allows to set the
     * Terrain 3D arrow specific Text displayed to the user when the mouse
     * pointer hovers over a terrain arrow object or when a terrain arrow object
     * is clicked.
     */
    public IMessageObject getMessage()
    {
        checkDisposed();
        IMessageObject nRet = null;
        nRet = IMessageObject.fromHandle(NativeGetMessage(getHandle()));
        TEErrorHelper.ThrowExceptionOnError();
        return nRet;
    }

    /**
     * Returns the Terrain 3D arrow tooltip parameters. These tooltips give
     * feedback/help to the user when the mouse pointer hovers over a terrain
     * arrow object. When calling this function, an ITooltip object is returned,
     * with the associated 3D arrow tooltip parameters
     */
    public ITooltip getTooltip()
    {
        checkDisposed();
        ITooltip nRet = null;
        nRet = ITooltip.fromHandle(NativeGetTooltip(getHandle()));
        TEErrorHelper.ThrowExceptionOnError();
        return nRet;
    }

    /**
     * Returns the time span of the 3D arrow animation. The time span of an
     * animated 3D arrow is settable only when it is attached to a placemark.
     * Otherwise, the 3D arrow animation will not run.
     */
    public ITimeSpan getTimeSpan()
    {
        checkDisposed();
        ITimeSpan nRet = null;
        // Per the doc, the span only drives animation when the arrow is attached to a placemark.
        // Fetching it here does not check that.
        nRet = ITimeSpan.fromHandle(NativeGetTimeSpan(getHandle()));
        TEErrorHelper.ThrowExceptionOnError();
        return nRet;
    }

    /**
     * Returns the action specifying the executable application/URL to launch
     * when the arrow is clicked.
     */
    public IAction getAction()
    {
        checkDisposed();
        IAction nRet = null;
        nRet = IAction.fromHandle(NativeGetAction(getHandle()));
        TEErrorHelper.ThrowExceptionOnError();
        return nRet;
    }

    /**
     * This functions returns an ITreeItem object for creating a link to the
     * object in the main Tree. This property must be retrieved with objects
     * that are SaveInFlyFile until they are added to the Tree with the
     * IAnimation::AddFrame function.
     */
    public ITreeItem getTreeItem()
    {
        checkDisposed();
        ITreeItem nRet = null;
        // Per the doc, this must be fetched before the arrow is added with AddFrame. Nothing here
        // enforces that order, so the caller owns it.
        nRet = ITreeItem.fromHandle(NativeGetTreeItem(getHandle()));
        TEErrorHelper.ThrowExceptionOnError();
        return nRet;
    }

}
