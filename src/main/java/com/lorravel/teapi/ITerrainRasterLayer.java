/*
 * Wraps an int handle to a native raster layer object and forwards each property read and write to
 * a static native method keyed by that handle. Every public method runs checkDisposed, then the
 * native call with getHandle, then TEErrorHelper.ThrowExceptionOnError, and only then returns. Int
 * handles for related objects such as the coordinate system and the data-source bounding box are
 * wrapped through the matching fromHandle. Doubles, booleans, strings and the null value cross the
 * boundary directly. The Refresh method and the elevation and null-value properties are the
 * members beyond the shared pattern, and instances come only from fromHandle.
 */
package com.lorravel.teapi;

import java.util.UUID;

public final class ITerrainRasterLayer
  extends TEIUnknownHandle
{
  /**
   * Private, so fromHandle is the only factory, and it never passes a zero handle here.
   */
  private ITerrainRasterLayer(int handle)
  {
    super(handle);
  }
  
  /**
   * Parsed once at class initialisation; a malformed string would make UUID.fromString throw and
   * fail that initialisation.
   */
  private static final UUID IID = UUID.fromString("834D33D0-20A1-4792-A07D-8C27F59A48DB");
  
  private static native int NativeGetAction(int handle);
  
  private static native int NativeGetAttachment(int handle);
  
  private static native String NativeGetClientData(int handle, String key);
  
  private static native int NativeGetCoordinateSystem(int handle);
  
  private static native int NativeGetDataSourceBBox(int handle);
  
  private static native String NativeGetDataSourceWKT(int handle);
  
  private static native double NativeGetElevationOffset(int handle);
  
  private static native double NativeGetElevationScale(int handle);
  
  private static native int NativeGetFillStyle(int handle);
  
  private static native int NativeGetGeometry(int handle);
  
  private static native String NativeGetID(int handle);
  
  private static native int NativeGetLineStyle(int handle);
  
  private static native int NativeGetMessage(int handle);
  
  private static native double NativeGetNullTolerance(int handle);
  
  /**
   * Returns a plain Object whose runtime type is chosen by native code, unlike the typed getters
   * around it.
   */
  private static native Object NativeGetNullValue(int handle);
  
  private static native int NativeGetObjectType(int handle);
  
  private static native Object NativeGetParam(int handle, int paramId);
  
  private static native int NativeGetPosition(int handle);
  
  private static native boolean NativeGetSaveInFlyFile(int handle);
  
  private static native int NativeGetTerrain(int handle);
  
  private static native int NativeGetTimeSpan(int handle);
  
  private static native int NativeGetTooltip(int handle);
  
  private static native int NativeGetTreeItem(int handle);
  
  private static native boolean NativeGetUseNull(int handle);
  
  private static native int NativeGetVisibility(int handle);
  
  /**
   * flags is an int bit value passed to native code unchanged; this class defines no constants for
   * it.
   */
  private static native void NativeRefresh(int handle, int flags);
  
  private static native void NativeSetClientData(int handle, String key, String value);
  
  private static native void NativeSetCoordinateSystem(int handle, ICoordinateSystem coordinateSystem);
  
  private static native void NativeSetElevationOffset(int handle, double elevationOffset);
  
  private static native void NativeSetElevationScale(int handle, double elevationScale);
  
  private static native void NativeSetGeometry(int handle, IGeometry geometry);
  
  private static native void NativeSetNullTolerance(int handle, double nullTolerance);
  
  /**
   * Accepts any Object, so type checks, if any, happen only on the native side and surface through
   * the error check that follows.
   */
  private static native void NativeSetNullValue(int handle, Object nullValue);
  
  private static native void NativeSetParam(int handle, int paramId, Object value);
  
  private static native void NativeSetPosition(int handle, IPosition position);
  
  private static native void NativeSetSaveInFlyFile(int handle, boolean saveInFlyFile);
  
  private static native void NativeSetUseNull(int handle, boolean useNull);
  
  /**
   * A handle of 0 gives null; any other value gives a new wrapper on each call, so equal handles
   * still produce distinct objects.
   */
  public static ITerrainRasterLayer fromHandle(int handle)
  {
    return handle == 0 ? null : new ITerrainRasterLayer(handle);
  }
  
  /**
   * paramId and the returned Object are both passed through unchecked; the value reaches the
   * caller only after the error check returns normally.
   */
  public Object GetParam(int paramId)
  {
    checkDisposed();
    
    Object value = NativeGetParam(getHandle(), paramId);
    
    TEErrorHelper.ThrowExceptionOnError();
    
    return value;
  }
  
  /**
   * The only action method here that returns nothing and reads no property; its effect is entirely
   * native, and a native failure surfaces from the error check afterwards.
   */
  public void Refresh(int flags)
  {
    checkDisposed();
    
    NativeRefresh(getHandle(), flags);
    
    TEErrorHelper.ThrowExceptionOnError();
  }
  
  public void SetParam(int paramId, Object value)
  {
    checkDisposed();
    
    NativeSetParam(getHandle(), paramId, value);
    
    TEErrorHelper.ThrowExceptionOnError();
  }
  
  public IAction getAction()
  {
    checkDisposed();
    
    IAction action = IAction.fromHandle(NativeGetAction(getHandle()));
    
    TEErrorHelper.ThrowExceptionOnError();
    
    return action;
  }
  
  public IAttachment getAttachment()
  {
    checkDisposed();
    
    IAttachment attachment = IAttachment.fromHandle(NativeGetAttachment(getHandle()));
    
    TEErrorHelper.ThrowExceptionOnError();
    
    return attachment;
  }
  
  public ICoordinateSystem getCoordinateSystem()
  {
    checkDisposed();
    
    ICoordinateSystem coordinateSystem = ICoordinateSystem.fromHandle(NativeGetCoordinateSystem(getHandle()));
    
    TEErrorHelper.ThrowExceptionOnError();
    
    return coordinateSystem;
  }
  
  /**
   * The native int handle is turned into an IBBox2D by IBBox2D.fromHandle before the error check,
   * so a failed call discards that wrapper.
   */
  public IBBox2D getDataSourceBBox()
  {
    checkDisposed();
    
    IBBox2D dataSourceBBox = IBBox2D.fromHandle(NativeGetDataSourceBBox(getHandle()));
    
    TEErrorHelper.ThrowExceptionOnError();
    
    return dataSourceBBox;
  }
  
  /**
   * Returns the native string directly, with no parsing or validation in Java.
   */
  public String getDataSourceWKT()
  {
    checkDisposed();
    
    String dataSourceWKT = NativeGetDataSourceWKT(getHandle());
    
    TEErrorHelper.ThrowExceptionOnError();
    
    return dataSourceWKT;
  }
  
  /**
   * Doubles are returned exactly as native code gives them, and Java applies no range check or
   * rounding.
   */
  public double getElevationOffset()
  {
    checkDisposed();
    
    double elevationOffset = NativeGetElevationOffset(getHandle());
    
    TEErrorHelper.ThrowExceptionOnError();
    
    return elevationOffset;
  }
  
  public double getElevationScale()
  {
    checkDisposed();
    
    double elevationScale = NativeGetElevationScale(getHandle());
    
    TEErrorHelper.ThrowExceptionOnError();
    
    return elevationScale;
  }
  
  public IFillStyle getFillStyle()
  {
    checkDisposed();
    
    IFillStyle fillStyle = IFillStyle.fromHandle(NativeGetFillStyle(getHandle()));
    
    TEErrorHelper.ThrowExceptionOnError();
    
    return fillStyle;
  }
  
  public IGeometry getGeometry()
  {
    checkDisposed();
    
    IGeometry geometry = IGeometry.fromHandle(NativeGetGeometry(getHandle()));
    
    TEErrorHelper.ThrowExceptionOnError();
    
    return geometry;
  }
  
  public String getID()
  {
    checkDisposed();
    
    String id = NativeGetID(getHandle());
    
    TEErrorHelper.ThrowExceptionOnError();
    
    return id;
  }
  
  public ILineStyle getLineStyle()
  {
    checkDisposed();
    
    ILineStyle lineStyle = ILineStyle.fromHandle(NativeGetLineStyle(getHandle()));
    
    TEErrorHelper.ThrowExceptionOnError();
    
    return lineStyle;
  }
  
  public IMessageObject getMessage()
  {
    checkDisposed();
    
    IMessageObject message = IMessageObject.fromHandle(NativeGetMessage(getHandle()));
    
    TEErrorHelper.ThrowExceptionOnError();
    
    return message;
  }
  
  /**
   * Reads a value separate from getNullValue and getUseNull; each of the three is its own native
   * call.
   */
  public double getNullTolerance()
  {
    checkDisposed();
    
    double nullTolerance = NativeGetNullTolerance(getHandle());
    
    TEErrorHelper.ThrowExceptionOnError();
    
    return nullTolerance;
  }
  
  /**
   * The caller must cast the result, since its type depends on what native code stores, for
   * example whatever was last passed to setNullValue.
   */
  public Object getNullValue()
  {
    checkDisposed();
    
    Object nullValue = NativeGetNullValue(getHandle());
    
    TEErrorHelper.ThrowExceptionOnError();
    
    return nullValue;
  }
  
  public int getObjectType()
  {
    checkDisposed();
    
    int objectType = NativeGetObjectType(getHandle());
    
    TEErrorHelper.ThrowExceptionOnError();
    
    return objectType;
  }
  
  public IPosition getPosition()
  {
    checkDisposed();
    
    IPosition position = IPosition.fromHandle(NativeGetPosition(getHandle()));
    
    TEErrorHelper.ThrowExceptionOnError();
    
    return position;
  }
  
  public boolean getSaveInFlyFile()
  {
    checkDisposed();
    
    boolean saveInFlyFile = NativeGetSaveInFlyFile(getHandle());
    
    TEErrorHelper.ThrowExceptionOnError();
    
    return saveInFlyFile;
  }
  
  public ITerrainObject getTerrain()
  {
    checkDisposed();
    
    ITerrainObject terrain = ITerrainObject.fromHandle(NativeGetTerrain(getHandle()));
    
    TEErrorHelper.ThrowExceptionOnError();
    
    return terrain;
  }
  
  public ITimeSpan getTimeSpan()
  {
    checkDisposed();
    
    ITimeSpan timeSpan = ITimeSpan.fromHandle(NativeGetTimeSpan(getHandle()));
    
    TEErrorHelper.ThrowExceptionOnError();
    
    return timeSpan;
  }
  
  public ITooltip getTooltip()
  {
    checkDisposed();
    
    ITooltip tooltip = ITooltip.fromHandle(NativeGetTooltip(getHandle()));
    
    TEErrorHelper.ThrowExceptionOnError();
    
    return tooltip;
  }
  
  public ITreeItem getTreeItem()
  {
    checkDisposed();
    
    ITreeItem treeItem = ITreeItem.fromHandle(NativeGetTreeItem(getHandle()));
    
    TEErrorHelper.ThrowExceptionOnError();
    
    return treeItem;
  }
  
  /**
   * Read independently of the null value and tolerance, so callers needing all three make three
   * native calls, each with its own error check.
   */
  public boolean getUseNull()
  {
    checkDisposed();
    
    boolean useNull = NativeGetUseNull(getHandle());
    
    TEErrorHelper.ThrowExceptionOnError();
    
    return useNull;
  }
  
  public IVisibility getVisibility()
  {
    checkDisposed();
    
    IVisibility visibility = IVisibility.fromHandle(NativeGetVisibility(getHandle()));
    
    TEErrorHelper.ThrowExceptionOnError();
    
    return visibility;
  }
  
  public String get_ClientData(String key)
  {
    checkDisposed();
    
    String value = NativeGetClientData(getHandle(), key);
    
    TEErrorHelper.ThrowExceptionOnError();
    
    return value;
  }
  
  /**
   * Passes the ICoordinateSystem wrapper itself, not a handle, to native code.
   */
  public void setCoordinateSystem(ICoordinateSystem coordinateSystem)
  {
    checkDisposed();
    
    NativeSetCoordinateSystem(getHandle(), coordinateSystem);
    
    TEErrorHelper.ThrowExceptionOnError();
  }
  
  /**
   * The value goes to native code unchanged, and Java neither validates nor clamps it.
   */
  public void setElevationOffset(double elevationOffset)
  {
    checkDisposed();
    
    NativeSetElevationOffset(getHandle(), elevationOffset);
    
    TEErrorHelper.ThrowExceptionOnError();
  }
  
  /**
   * As with the offset, any double, including zero or negative, is passed through unchecked.
   */
  public void setElevationScale(double elevationScale)
  {
    checkDisposed();
    
    NativeSetElevationScale(getHandle(), elevationScale);
    
    TEErrorHelper.ThrowExceptionOnError();
  }
  
  public void setGeometry(IGeometry geometry)
  {
    checkDisposed();
    
    NativeSetGeometry(getHandle(), geometry);
    
    TEErrorHelper.ThrowExceptionOnError();
  }
  
  /**
   * From the Java side, setting the tolerance changes neither the null value nor the useNull flag.
   */
  public void setNullTolerance(double nullTolerance)
  {
    checkDisposed();
    
    NativeSetNullTolerance(getHandle(), nullTolerance);
    
    TEErrorHelper.ThrowExceptionOnError();
  }
  
  /**
   * Takes any Object and forwards it unchanged; what native code accepts is reported only through
   * the error check.
   */
  public void setNullValue(Object nullValue)
  {
    checkDisposed();
    
    NativeSetNullValue(getHandle(), nullValue);
    
    TEErrorHelper.ThrowExceptionOnError();
  }
  
  public void setPosition(IPosition position)
  {
    checkDisposed();
    
    NativeSetPosition(getHandle(), position);
    
    TEErrorHelper.ThrowExceptionOnError();
  }
  
  public void setSaveInFlyFile(boolean saveInFlyFile)
  {
    checkDisposed();
    
    NativeSetSaveInFlyFile(getHandle(), saveInFlyFile);
    
    TEErrorHelper.ThrowExceptionOnError();
  }
  
  /**
   * Changes only this flag; setNullValue and setNullTolerance are separate calls with their own
   * error checks.
   */
  public void setUseNull(boolean useNull)
  {
    checkDisposed();
    
    NativeSetUseNull(getHandle(), useNull);
    
    TEErrorHelper.ThrowExceptionOnError();
  }
  
  /**
   * Pairs with get_ClientData on the same key; both key and value go to native code unchanged.
   */
  public void set_ClientData(String key, String value)
  {
    checkDisposed();
    
    NativeSetClientData(getHandle(), key, value);
    
    TEErrorHelper.ThrowExceptionOnError();
  }
}
