/*
 * Wraps a native linear-ring object, identified by an int handle, in a Java class whose methods
 * each forward to a static native function. Every public method runs in the same order:
 * checkDisposed guards against use after disposal, the native call runs on getHandle(), and
 * TEErrorHelper.ThrowExceptionOnError turns any error the native side recorded into a Java
 * exception before the result is returned. Methods that yield other objects receive raw handles
 * and wrap them through the matching type's fromHandle. Instances are built only through
 * fromHandle, which maps a zero handle to null.
 */
package com.lorravel.teapi;

import java.util.UUID;

public final class ILinearRing extends TEIUnknownHandle {

    /**
     * Fixed UUID parsed once when the class loads; being private and static, every instance shares
     * this one value.
     */
    private final static UUID IID = UUID.fromString("84ce9df9-65ad-11d5-85c1-0001023952c1");

    /**
     * Private so that callers must go through fromHandle, which filters out the zero handle before
     * the base class stores it.
     */
    private ILinearRing(int handle) {
        super(handle);
    }

    /**
     * Returns null rather than a wrapper when handle is 0, so a native result can be passed
     * straight through; any other value is wrapped without further checks.
     */
    public static ILinearRing fromHandle(int handle) {
        if (handle == 0) {
            return null;
        }

        return new ILinearRing(handle);
    }

    /**
     * Each native function takes the raw handle as its first argument; the int results of the
     * object-returning ones are handles that the public methods wrap, while dimension, geometry
     * type and point count come back as plain values.
     */
    private static native int NativeClone(int handle);

    private static native int NativeEndEdit(int handle);

    private static native boolean NativeIsClosed(int handle);

    private static native boolean NativeIsEmpty(int handle);

    private static native boolean NativeIsSimple(int handle);

    private static native void NativeSetEmpty(int handle);

    private static native void NativeStartEdit(int handle);

    private static native double NativeGetArea(int handle);

    private static native int NativeGetCentroid(int handle);

    private static native int NativeGetDimension(int handle);

    private static native int NativeGetEndPoint(int handle);

    private static native int NativeGetEnvelope(int handle);

    private static native int NativeGetGeometryType(int handle);

    private static native String NativeGetGeometryTypeStr(int handle);

    private static native double NativeGetLength(int handle);

    private static native int NativeGetNumPoints(int handle);

    private static native int NativeGetPoints(int handle);

    private static native int NativeGetSpatialOperator(int handle);

    private static native int NativeGetSpatialRelation(int handle);

    private static native int NativeGetStartPoint(int handle);

    private static native int NativeGetWks(int handle);

    private static native int NativeGetValue(int handle, double r);

    public IGeometry Clone() {
        checkDisposed();
        // The returned handle is wrapped before the error check, so if the check throws, the
        // wrapper just built is dropped and never reaches the caller.
        IGeometry result = IGeometry.fromHandle(NativeClone(getHandle()));
        TEErrorHelper.ThrowExceptionOnError();
        return result;
    }

    public IGeometry EndEdit() {
        checkDisposed();
        IGeometry result = IGeometry.fromHandle(NativeEndEdit(getHandle()));
        TEErrorHelper.ThrowExceptionOnError();
        return result;
    }

    public boolean IsClosed() {
        checkDisposed();
        boolean result = NativeIsClosed(getHandle());
        TEErrorHelper.ThrowExceptionOnError();
        return result;
    }

    public boolean IsEmpty() {
        checkDisposed();
        boolean result = NativeIsEmpty(getHandle());
        TEErrorHelper.ThrowExceptionOnError();
        return result;
    }

    public boolean IsSimple() {
        checkDisposed();
        boolean result = NativeIsSimple(getHandle());
        TEErrorHelper.ThrowExceptionOnError();
        return result;
    }

    /**
     * Changes the native ring in place and returns nothing, so the error check after the call is
     * the only sign of failure.
     */
    public void SetEmpty() {
        checkDisposed();
        NativeSetEmpty(getHandle());
        TEErrorHelper.ThrowExceptionOnError();
    }

    public void StartEdit() {
        checkDisposed();
        NativeStartEdit(getHandle());
        TEErrorHelper.ThrowExceptionOnError();
    }

    public double getArea() {
        checkDisposed();
        double result = NativeGetArea(getHandle());
        TEErrorHelper.ThrowExceptionOnError();
        return result;
    }

    public IPoint getCentroid() {
        checkDisposed();
        IPoint result = IPoint.fromHandle(NativeGetCentroid(getHandle()));
        TEErrorHelper.ThrowExceptionOnError();
        return result;
    }

    public int getDimension() {
        checkDisposed();
        int result = NativeGetDimension(getHandle());
        TEErrorHelper.ThrowExceptionOnError();
        return result;
    }

    public IPoint getEndPoint() {
        checkDisposed();
        IPoint result = IPoint.fromHandle(NativeGetEndPoint(getHandle()));
        TEErrorHelper.ThrowExceptionOnError();
        return result;
    }

    public IGeometry getEnvelope() {
        checkDisposed();
        IGeometry result = IGeometry.fromHandle(NativeGetEnvelope(getHandle()));
        TEErrorHelper.ThrowExceptionOnError();
        return result;
    }

    /**
     * Gives the type as a raw int; getGeometryTypeStr below asks the native side separately for a
     * text form.
     */
    public int getGeometryType() {
        checkDisposed();
        int result = NativeGetGeometryType(getHandle());
        TEErrorHelper.ThrowExceptionOnError();
        return result;
    }

    public String getGeometryTypeStr() {
        checkDisposed();
        String result = NativeGetGeometryTypeStr(getHandle());
        TEErrorHelper.ThrowExceptionOnError();
        return result;
    }

    public double getLength() {
        checkDisposed();
        double result = NativeGetLength(getHandle());
        TEErrorHelper.ThrowExceptionOnError();
        return result;
    }

    /**
     * Nothing is cached in Java; each call asks the native side for the count again.
     */
    public int getNumPoints() {
        checkDisposed();
        int result = NativeGetNumPoints(getHandle());
        TEErrorHelper.ThrowExceptionOnError();
        return result;
    }

    public IPoints getPoints() {
        checkDisposed();
        IPoints result = IPoints.fromHandle(NativeGetPoints(getHandle()));
        TEErrorHelper.ThrowExceptionOnError();
        return result;
    }

    public ISpatialOperator getSpatialOperator() {
        checkDisposed();
        ISpatialOperator result = ISpatialOperator.fromHandle(NativeGetSpatialOperator(getHandle()));
        TEErrorHelper.ThrowExceptionOnError();
        return result;
    }

    public ISpatialRelation getSpatialRelation() {
        checkDisposed();
        ISpatialRelation result = ISpatialRelation.fromHandle(NativeGetSpatialRelation(getHandle()));
        TEErrorHelper.ThrowExceptionOnError();
        return result;
    }

    public IPoint getStartPoint() {
        checkDisposed();
        IPoint result = IPoint.fromHandle(NativeGetStartPoint(getHandle()));
        TEErrorHelper.ThrowExceptionOnError();
        return result;
    }

    public IWks getWks() {
        checkDisposed();
        IWks result = IWks.fromHandle(NativeGetWks(getHandle()));
        TEErrorHelper.ThrowExceptionOnError();
        return result;
    }

    /**
     * r goes to the native side unchanged with no range check in Java, so an out-of-range value is
     * left to the native call and reported, if at all, by the error check.
     */
    public IPoint get_Value(double r) {
        checkDisposed();
        IPoint result = IPoint.fromHandle(NativeGetValue(getHandle(), r));
        TEErrorHelper.ThrowExceptionOnError();
        return result;
    }


}
