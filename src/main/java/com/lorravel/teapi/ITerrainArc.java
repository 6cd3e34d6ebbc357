package com.lorravel.teapi;

import java.util.UUID;

/**
 * Provides methods to set and get properties of a terrain arc.
 *
 */
public final class ITerrainArc extends TEIUnknownHandle {
    /** The interface ID of this interface. */
    private static final UUID IID = UUID.fromString("9B56BB63-0D6E-47BE-9902-B5748E0DD8B9");
    /**
     * Every native accessor is static and takes the raw handle as its first argument. Getters for
     * sub-objects return another raw int handle, and the public wrappers turn it into a typed
     * object through that type's fromHandle.
     */
    private static native int NativeGetAction(int _this);
    private static native int NativeGetAttachment(int _this);
    private static native String NativeGetClientData(int _this, String name);
    private static native double NativeGetEndAngle(int _this);
    private static native int NativeGetFillStyle(int _this);
    private static native String NativeGetID(int _this);
    private static native int NativeGetLineStyle(int _this);
    private static native int NativeGetMessage(int _this);
    private static native int NativeGetNumberOfSegments(int _this);
    private static native int NativeGetObjectType(int _this);
    private static native Object NativeGetParam(int _this, int nIndex);
    private static native int NativeGetPosition(int _this);
    private static native double NativeGetRadius(int _this);
    private static native double NativeGetRadius2(int _this);
    private static native boolean NativeGetSaveInFlyFile(int _this);
    private static native double NativeGetStartAngle(int _this);
    private static native int NativeGetTerrain(int _this);
    private static native int NativeGetTimeSpan(int _this);
    private static native int NativeGetTooltip(int _this);
    private static native int NativeGetTreeItem(int _this);
    private static native int NativeGetVisibility(int _this);
    private static native void NativeSetClientData(int _this, String name, String value);
    private static native void NativeSetEndAngle(int _this, double newVal);
    private static native void NativeSetNumberOfSegments(int _this, int newVal);
    private static native void NativeSetParam(int _this, int nIndex, Object pVal);
    /**
     * Unlike the getters, the position setter receives the IPosition wrapper itself rather than an
     * int handle, so setPosition hands over whatever object it is given, including null.
     */
    private static native void NativeSetPosition(int _this, IPosition newVal);
    private static native void NativeSetRadius(int _this, double newVal);
    private static native void NativeSetRadius2(int _this, double newVal);
    private static native void NativeSetSaveInFlyFile(int _this, boolean newVal);
    private static native void NativeSetStartAngle(int _this, double newVal);

    /**
     * The constructor is private, so fromHandle is the only way in. That keeps a zero handle from
     * ever being wrapped.
     */
    private ITerrainArc(final int handle) {
        super(handle);
    }

    /**
     * Returns an ITerrainArc for the native handle, or null if the handle is 0.
     */
    public static ITerrainArc fromHandle(final int handle) {
        // A zero handle means no object. Callers get null instead of a wrapper around 0, so every
        // getter that goes through a fromHandle can return null.
        if(handle == 0) return null;
        else return new ITerrainArc(handle);
    }

    /**
     * Gets an action from an arc at the specified position within that arc's Actions collection.
     *
     * @param nIndex Integer value that identifies an action in an arc's Actions collection.
     * @return The requested action.
     * @see #SetParam
     */
    public Object GetParam(final int nIndex) {
        // This check must come before getHandle. Reversing the order would pass the handle of a
        // disposed wrapper into native code.
        checkDisposed();
        // The index is passed through unchecked. Its valid range, and what happens for an index
        // outside the Actions collection, are decided natively and reported through the error
        // check below.
        Object result = NativeGetParam(getHandle(), nIndex);
        // The error check follows each native call directly, before the result is returned. Keep
        // nothing between the two, so any failure is raised before the caller sees the value.
        TEErrorHelper.ThrowExceptionOnError();
        return result;
    }

    /**
     * Associates an existing action with the arc and adds that action to the arc's Actions collection.
     *
     * @param nIndex Specifies the position of this action within an arc's Actions collection.
     * @param Action An existing action.
     * @see #GetParam
     */
    public void SetParam(final int nIndex, final Object Action) {
        // The same order applies to setters: first the disposed check, then the native call, then
        // the error check. The setter has no return value, so the error check is the only way a
        // rejected value reaches the caller.
        checkDisposed();
        NativeSetParam(getHandle(), nIndex, Action);
        TEErrorHelper.ThrowExceptionOnError();
    }

    /**
     * Returns the first action in an arc's Actions collection.
     *
     * @return Returns the first action in an arc's Actions collection.
     */
    public IAction getAction() {
        checkDisposed();
        // A zero handle from native code becomes null here, so an arc without actions yields null
        // rather than an exception, unless the error check reports a failure.
        IAction result = IAction.fromHandle(NativeGetAction(getHandle()));
        TEErrorHelper.ThrowExceptionOnError();
        return result;
    }

    /**
     * Returns the attachment that is visually associated with this object.
     */
    public IAttachment getAttachment() {
        checkDisposed();
        IAttachment result = IAttachment.fromHandle(NativeGetAttachment(getHandle()));
        TEErrorHelper.ThrowExceptionOnError();
        return result;
    }

    /**
     * Returns the angle where the arc ends and is measured in a 
     * clockwise direction.
     *
     * @see #setEndAngle
     */
    public double getEndAngle() {
        checkDisposed();
        double result = NativeGetEndAngle(getHandle());
        TEErrorHelper.ThrowExceptionOnError();
        return result;
    }

    /**
     * Sets the angle where the arc ends and is measured in a 
     * clockwise direction.
     *
     * @see #getEndAngle
     */
    public void setEndAngle(final double newVal) {
        checkDisposed();
        // The angle is forwarded as given. Any normalisation, range check or ordering against the
        // start angle is left to native code, and a rejection shows up only through the error
        // check.
        NativeSetEndAngle(getHandle(), newVal);
        TEErrorHelper.ThrowExceptionOnError();
    }

    /**
     * Returns the fill style of the arc.
     */
    public IFillStyle getFillStyle() {
        checkDisposed();
        IFillStyle result = IFillStyle.fromHandle(NativeGetFillStyle(getHandle()));
        TEErrorHelper.ThrowExceptionOnError();
        return result;
    }

    /**
     * Returns the unique identifier for the lower level object.
     *
     * @return The unique identifier for the terrain object.
     */
    public String getID() {
        checkDisposed();
        String result = NativeGetID(getHandle());
        TEErrorHelper.ThrowExceptionOnError();
        return result;
    }

    /**
     * Returns the line that outlines a shape.
     */
    public ILineStyle getLineStyle() {
        checkDisposed();
        ILineStyle result = ILineStyle.fromHandle(NativeGetLineStyle(getHandle()));
        TEErrorHelper.ThrowExceptionOnError();
        return result;
    }

    /**
     * The Message object that contains the lower level object's message properties.
     *
     * @return Object. Provides access to the actions that are associated with a 
     * message.
     */
    public IMessageObject getMessage() {
        checkDisposed();
        IMessageObject result = IMessageObject.fromHandle(NativeGetMessage(getHandle()));
        TEErrorHelper.ThrowExceptionOnError();
        return result;
    }

    /**
     * Returns the number of segments in the shape.
     *
     * @see #setNumberOfSegments
     */
    public int getNumberOfSegments() {
        checkDisposed();
        int result = NativeGetNumberOfSegments(getHandle());
        TEErrorHelper.ThrowExceptionOnError();
        return result;
    }

    /**
     * Sets the number of segments in the shape.
     *
     * @see #getNumberOfSegments
     */
    public void setNumberOfSegments(final int newVal) {
        checkDisposed();
        // No range check is made here, so zero or negative segment counts are passed through to
        // native code unchanged.
        NativeSetNumberOfSegments(getHandle(), newVal);
        TEErrorHelper.ThrowExceptionOnError();
    }

    /**
     * Returns an integer representing the object type.
     */
    public int getObjectType() {
        checkDisposed();
        int result = NativeGetObjectType(getHandle());
        TEErrorHelper.ThrowExceptionOnError();
        return result;
    }

    /**
     * Returns the position object that defines the attachment point for the base 
     * of the object.
     *
     * @see #setPosition
     */
    public IPosition getPosition() {
        checkDisposed();
        IPosition result = IPosition.fromHandle(NativeGetPosition(getHandle()));
        TEErrorHelper.ThrowExceptionOnError();
        return result;
    }

    /**
     * Sets the position.
     *
     * @param newVal The new position.
     * @see #getPosition
     */
    public void setPosition(final IPosition newVal) {
        checkDisposed();
        NativeSetPosition(getHandle(), newVal);
        TEErrorHelper.ThrowExceptionOnError();
    }

    /**
     * Returns the distance between the center of an object and the inside 
     * of a shape.
     *
     * @see #setRadius
     */
    public double getRadius() {
        checkDisposed();
        double result = NativeGetRadius(getHandle());
        TEErrorHelper.ThrowExceptionOnError();
        return result;
    }

    /**
     * Sets the distance between the center of an object and the inside 
     * of a shape.
     *
     * @see #getRadius
     */
    public void setRadius(final double newVal) {
        checkDisposed();
        // The inner and outer radius are set by separate calls. Nothing on this side keeps Radius
        // below Radius2, so it is up to the caller to keep them consistent.
        NativeSetRadius(getHandle(), newVal);
        TEErrorHelper.ThrowExceptionOnError();
    }

    /**
     * Returns the distance between the center of an object and the outside 
     * of a shape.
     *
     * @see #setRadius2
     */
    public double getRadius2() {
        checkDisposed();
        double result = NativeGetRadius2(getHandle());
        TEErrorHelper.ThrowExceptionOnError();
        return result;
    }

    /**
     * Sets the distance between the center of an object and the outside 
     * of a shape.
     *
     * @see #getRadius2
     */
    public void setRadius2(final double newVal) {
        checkDisposed();
        NativeSetRadius2(getHandle(), newVal);
        TEErrorHelper.ThrowExceptionOnError();
    }

    /**
     * Returns the Save in fly file property of the object.
     *
     * @see #setSaveInFlyFile
     */
    public boolean getSaveInFlyFile() {
        checkDisposed();
        boolean result = NativeGetSaveInFlyFile(getHandle());
        TEErrorHelper.ThrowExceptionOnError();
        return result;
    }

    /**
     * Sets the Save in fly file property of the object.
     *
     * @see #getSaveInFlyFile
     */
    public void setSaveInFlyFile(final boolean newVal) {
        checkDisposed();
        NativeSetSaveInFlyFile(getHandle(), newVal);
        TEErrorHelper.ThrowExceptionOnError();
    }

    /**
     * Returns the angle where the arc starts and is measured in a 
     * clockwise direction.
     *
     * @see #setStartAngle
     */
    public double getStartAngle() {
        checkDisposed();
        double result = NativeGetStartAngle(getHandle());
        TEErrorHelper.ThrowExceptionOnError();
        return result;
    }

    /**
     * Sets the angle where the arc starts and is measured in a 
     * clockwise direction.
     *
     * @see #getStartAngle
     */
    public void setStartAngle(final double newVal) {
        checkDisposed();
        NativeSetStartAngle(getHandle(), newVal);
        TEErrorHelper.ThrowExceptionOnError();
    }

    /**
     * Returns the parent terrain object.
     */
    public ITerrainObject getTerrain() {
        checkDisposed();
        ITerrainObject result = ITerrainObject.fromHandle(NativeGetTerrain(getHandle()));
        TEErrorHelper.ThrowExceptionOnError();
        return result;
    }

    /**
     * Returns the TimeSpan object. A time span defines the start and end time 
     * of a temporal object.
     */
    public ITimeSpan getTimeSpan() {
        checkDisposed();
        ITimeSpan result = ITimeSpan.fromHandle(NativeGetTimeSpan(getHandle()));
        TEErrorHelper.ThrowExceptionOnError();
        return result;
    }

    /**
     * Returns the object representing the tooltip text and the various tooltip 
     * settings.
     */
    public ITooltip getTooltip() {
        checkDisposed();
        ITooltip result = ITooltip.fromHandle(NativeGetTooltip(getHandle()));
        TEErrorHelper.ThrowExceptionOnError();
        return result;
    }

    /**
     * Returns the tree item that represents this object in the tree 
     * control.
     */
    public ITreeItem getTreeItem() {
        checkDisposed();
        ITreeItem result = ITreeItem.fromHandle(NativeGetTreeItem(getHandle()));
        TEErrorHelper.ThrowExceptionOnError();
        return result;
    }

    /**
     * Returns the visibility object that controls logical visibility on the various 
     * cameras.
     */
    public IVisibility getVisibility() {
        checkDisposed();
        IVisibility result = IVisibility.fromHandle(NativeGetVisibility(getHandle()));
        TEErrorHelper.ThrowExceptionOnError();
        return result;
    }

    /**
     * Gets the client data string that is associated with the registered object.
     *
     * @param Key The key under which the client data is stored.
     * @return The client data for the registered object.
     * @see #set_ClientData
     */
    public String get_ClientData(final String Key) {
        checkDisposed();
        // The key and the stored value are plain strings passed straight through. A null key or an
        // absent entry is handled natively, so the result may be null.
        String result = NativeGetClientData(getHandle(), Key);
        TEErrorHelper.ThrowExceptionOnError();
        return result;
    }

    /**
     * Associates client data with a registered object.
     *
     * @param Key The key under which the client data is stored.
     * @param ClientData The client data for the registered object.
     * @see #get_ClientData
     */
    public void set_ClientData(final String Key, final String ClientData) {
        checkDisposed();
        // The key is passed through as given, so storing under an existing key is handled
        // natively, either by overwriting the entry or by reporting an error.
        NativeSetClientData(getHandle(), Key, ClientData);
        TEErrorHelper.ThrowExceptionOnError();
    }
}
