/*
 * Wraps a native multi-polygon object, identified by an int handle, in a Java class whose public
 * methods each forward to a matching static native function. Every public method runs the same
 * three steps: checkDisposed, the native call with getHandle(), then
 * TEErrorHelper.ThrowExceptionOnError before returning. Results that come back as handles go
 * through the fromHandle factory of the target type, so geometries, points, spatial operators,
 * relations and Wks objects share one handle-to-object path. Instances can be obtained only
 * through fromHandle, because the constructor is private.
 */
package com.lorravel.teapi;

import java.util.UUID;

/**
 * Final, and inherits the handle storage and the disposed check from TEIUnknownHandle, since
 * getHandle and checkDisposed are not defined in this class.
 */
public final class IMultiPolygon extends TEIUnknownHandle {
  private static final UUID IID = UUID.fromString("84CE9DFD-65AD-11D5-85C1-0001023952C1");

  /**
   * Private so that every instance passes through fromHandle, which turns the zero handle into
   * null.
   */
  private IMultiPolygon(int handle) {
    super(handle);
  }

  /**
   * The native functions are static and take the raw handle as their first argument, so each call
   * depends only on the handle held by the base class.
   */
  private static native int NativeAddGeometry(int handle, Object geometry);

  private static native int NativeClone(int handle);

  private static native void NativeDeleteGeometry(int handle, int geometryIndex);

  private static native int NativeEndEdit(int handle);

  private static native double NativeGetArea(int handle);

  private static native int NativeGetCentroid(int handle);

  private static native int NativeGetCount(int handle);

  private static native int NativeGetDimension(int handle);

  private static native int NativeGetEnvelope(int handle);

  private static native int NativeGetGeometry(int handle, int index);

  private static native int NativeGetGeometryType(int handle);

  private static native String NativeGetGeometryTypeStr(int handle);

  /**
   * Takes and returns plain Object, so neither the index nor the result type is checked on the
   * Java side.
   */
  private static native Object NativeGetItem(int handle, Object index);

  private static native int NativeGetNumGeometries(int handle);

  private static native int NativeGetPointOnSurface(int handle);

  private static native int NativeGetSpatialOperator(int handle);

  private static native int NativeGetSpatialRelation(int handle);

  private static native int NativeGetWks(int handle);

  private static native boolean NativeIsEmpty(int handle);

  private static native boolean NativeIsSimple(int handle);

  private static native void NativeSetEmpty(int handle);

  private static native void NativeStartEdit(int handle);

  /**
   * Wraps a native handle; a zero handle yields null.
   */
  public static IMultiPolygon fromHandle(int handle) {
    // Zero means no object: a native getter that returns 0 makes its public method return null
    // rather than a wrapper around handle 0.
    if (handle == 0) {
      return null;
    }
    return new IMultiPolygon(handle);
  }

  public IGeometry AddGeometry(Object geometry) {
    checkDisposed();
    int geometryHandle = NativeAddGeometry(getHandle(), geometry);
    IGeometry newObj = IGeometry.fromHandle(geometryHandle);
    // The handle is wrapped before the error check, so a failed call still reaches
    // ThrowExceptionOnError; if that throws, the exception replaces the return value and newObj is
    // discarded.
    TEErrorHelper.ThrowExceptionOnError();
    return newObj;
  }

  public IGeometry Clone() {
    checkDisposed();
    int geometryHandle = NativeClone(getHandle());
    IGeometry newObj = IGeometry.fromHandle(geometryHandle);
    TEErrorHelper.ThrowExceptionOnError();
    return newObj;
  }

  public void DeleteGeometry(int geometryIndex) {
    checkDisposed();
    // geometryIndex is passed to the native side unchanged, and any out-of-range value is reported
    // only through the error check that follows.
    NativeDeleteGeometry(getHandle(), geometryIndex);
    TEErrorHelper.ThrowExceptionOnError();
  }

  public IGeometry EndEdit() {
    checkDisposed();
    // The result of finishing an edit comes back as a new handle and is wrapped as an IGeometry,
    // which is null when the handle is 0.
    int outputHandle = NativeEndEdit(getHandle());
    IGeometry newObj = IGeometry.fromHandle(outputHandle);
    TEErrorHelper.ThrowExceptionOnError();
    return newObj;
  }

  public boolean IsEmpty() {
    checkDisposed();
    boolean outputBool = NativeIsEmpty(getHandle());
    TEErrorHelper.ThrowExceptionOnError();
    return outputBool;
  }

  public boolean IsSimple() {
    checkDisposed();
    boolean outputBool = NativeIsSimple(getHandle());
    TEErrorHelper.ThrowExceptionOnError();
    return outputBool;
  }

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
    // Primitive results such as this double are read first and returned only if the error check
    // does not throw.
    double outputDouble = NativeGetArea(getHandle());
    TEErrorHelper.ThrowExceptionOnError();
    return outputDouble;
  }

  public IPoint getCentroid() {
    checkDisposed();
    int geometryHandle = NativeGetCentroid(getHandle());
    IPoint newObj = IPoint.fromHandle(geometryHandle);
    TEErrorHelper.ThrowExceptionOnError();
    return newObj;
  }

  public int getCount() {
    checkDisposed();
    int outputInt = NativeGetCount(getHandle());
    TEErrorHelper.ThrowExceptionOnError();
    return outputInt;
  }

  public int getDimension() {
    checkDisposed();
    int outputInt = NativeGetDimension(getHandle());
    TEErrorHelper.ThrowExceptionOnError();
    return outputInt;
  }

  public IGeometry getEnvelope() {
    checkDisposed();
    int geometryHandle = NativeGetEnvelope(getHandle());
    IGeometry newObj = IGeometry.fromHandle(geometryHandle);
    TEErrorHelper.ThrowExceptionOnError();
    return newObj;
  }

  public int getGeometryType() {
    checkDisposed();
    int outputInt = NativeGetGeometryType(getHandle());
    TEErrorHelper.ThrowExceptionOnError();
    return outputInt;
  }

  public String getGeometryTypeStr() {
    checkDisposed();
    String outputStr = NativeGetGeometryTypeStr(getHandle());
    TEErrorHelper.ThrowExceptionOnError();
    return outputStr;
  }

  public int getNumGeometries() {
    checkDisposed();
    // Read by its own native call, separate from NativeGetCount, so the two counts are not derived
    // from each other here.
    int outputInt = NativeGetNumGeometries(getHandle());
    TEErrorHelper.ThrowExceptionOnError();
    return outputInt;
  }

  public IPoint getPointOnSurface() {
    checkDisposed();
    int geometryHandle = NativeGetPointOnSurface(getHandle());
    IPoint newObj = IPoint.fromHandle(geometryHandle);
    TEErrorHelper.ThrowExceptionOnError();
    return newObj;
  }

  public ISpatialOperator getSpatialOperator() {
    checkDisposed();
    int geometryHandle = NativeGetSpatialOperator(getHandle());
    ISpatialOperator newObj = ISpatialOperator.fromHandle(geometryHandle);
    TEErrorHelper.ThrowExceptionOnError();
    return newObj;
  }

  public ISpatialRelation getSpatialRelation() {
    checkDisposed();
    int geometryHandle = NativeGetSpatialRelation(getHandle());
    ISpatialRelation newObj = ISpatialRelation.fromHandle(geometryHandle);
    TEErrorHelper.ThrowExceptionOnError();
    return newObj;
  }

  public IWks getWks() {
    checkDisposed();
    int geometryHandle = NativeGetWks(getHandle());
    IWks newObj = IWks.fromHandle(geometryHandle);
    TEErrorHelper.ThrowExceptionOnError();
    return newObj;
  }

  public IGeometry get_Geometry(int index) {
    checkDisposed();
    // For example, get_Geometry(2) asks the native side for the element at index 2, and a returned
    // handle of 0 makes this method return null.
    int geometryHandle = NativeGetGeometry(getHandle(), index);
    IGeometry newObj = IGeometry.fromHandle(geometryHandle);
    TEErrorHelper.ThrowExceptionOnError();
    return newObj;
  }

  public Object get_Item(Object index) {
    checkDisposed();
    // Returned as the native side produced it, without wrapping through any fromHandle factory.
    Object outputVariant = NativeGetItem(getHandle(), index);
    TEErrorHelper.ThrowExceptionOnError();
    return outputVariant;
  }
}
