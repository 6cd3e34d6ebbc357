/*
 * Wraps an int handle to a native polyline object and forwards each property read and write to a
 * static native method keyed by that handle. Every public method runs in the same order:
 * checkDisposed, then getHandle passed to the native call, then
 * TEErrorHelper.ThrowExceptionOnError, then the return. Native calls that return an int give a
 * handle to a related object, which the getter wraps through that type's fromHandle. The geometry
 * and position setters hand the Java objects themselves to native code. Instances come only from
 * fromHandle, because the constructor is private.
 */
package com.lorravel.teapi;

import java.util.UUID;

public final class ITerrainPolyline
  extends TEIUnknownHandle
{
  /**
   * Private, so fromHandle is the only way to create an instance, and it never passes a zero
   * handle here.
   */
  private ITerrainPolyline(int handle)
  {
    super(handle);
  }
  
  /**
   * Parsed once when the class initialises; UUID.fromString throws IllegalArgumentException on a
   * malformed string, which would fail class initialisation.
   */
  private static final UUID IID = UUID.fromString("B7E41578-928E-415D-AB21-73B42C01AF4D");
  
  /**
   * The int-returning native getters yield raw handles, and the matching public getters wrap them
   * instead of exposing the int.
   */
  private static native int NativeGetAction(int handle);
  
  private static native int NativeGetAttachment(int handle);
  
  private static native String NativeGetClientData(int handle, String key);
  
  private static native boolean NativeGetExtendToGround(int handle);
  
  private static native int NativeGetFillStyle(int handle);
  
  private static native int NativeGetGeometry(int handle);
  
  private static native String NativeGetID(int handle);
  
  private static native int NativeGetLineStyle(int handle);
  
  private static native int NativeGetMessage(int handle);
  
  private static native int NativeGetObjectType(int handle);
  
  /**
   * The runtime type of the returned Object is whatever native code produces for paramId; nothing
   * in Java checks or converts it.
   */
  private static native Object NativeGetParam(int handle, int paramId);
  
  private static native int NativeGetPosition(int handle);
  
  private static native boolean NativeGetSaveInFlyFile(int handle);
  
  private static native boolean NativeGetSpline(int handle);
  
  private static native int NativeGetTerrain(int handle);
  
  private static native int NativeGetTimeSpan(int handle);
  
  private static native int NativeGetTooltip(int handle);
  
  private static native int NativeGetTreeItem(int handle);
  
  private static native int NativeGetVisibility(int handle);
  
  private static native void NativeSetClientData(int handle, String key, String value);
  
  private static native void NativeSetExtendToGround(int handle, boolean extendToGround);
  
  /**
   * Receives the IGeometry wrapper, not its int handle, so any unwrapping happens on the native
   * side.
   */
  private static native void NativeSetGeometry(int handle, IGeometry geometry);
  
  private static native void NativeSetParam(int handle, int paramId, Object value);
  
  private static native void NativeSetPosition(int handle, IPosition position);
  
  private static native void NativeSetSaveInFlyFile(int handle, boolean saveInFlyFile);
  
  private static native void NativeSetSpline(int handle, boolean spline);
  
  /**
   * A handle of 0 gives null instead of a wrapper; any other value gives a new wrapper on each
   * call, so two calls with the same handle return distinct objects that == does not match.
   */
  public static ITerrainPolyline fromHandle(int handle)
  {
    return handle == 0 ? null : new ITerrainPolyline(handle);
  }
  
  /**
   * paramId is passed through unchecked, and the value is returned only if the error check after
   * the native call returns normally.
   */
  public Object GetParam(int paramId)
  {
    checkDisposed();
    
    Object value = NativeGetParam(getHandle(), paramId);
    
    TEErrorHelper.ThrowExceptionOnError();
    
    return value;
  }
  
  public void SetParam(int paramId, Object value)
  {
    checkDisposed();
    
    NativeSetParam(getHandle(), paramId, value);
    
    TEErrorHelper.ThrowExceptionOnError();
  }
  
  /**
   * The wrapper is built before the error check, so if that check throws, the freshly built
   * IAction is simply dropped.
   */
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
  
  public boolean getExtendToGround()
  {
    checkDisposed();
    
    boolean extendToGround = NativeGetExtendToGround(getHandle());
    
    TEErrorHelper.ThrowExceptionOnError();
    
    return extendToGround;
  }
  
  public IFillStyle getFillStyle()
  {
    checkDisposed();
    
    IFillStyle fillStyle = IFillStyle.fromHandle(NativeGetFillStyle(getHandle()));
    
    TEErrorHelper.ThrowExceptionOnError();
    
    return fillStyle;
  }
  
  /**
   * Each call builds a new IGeometry wrapper from the handle the native side returns, so callers
   * should not compare results by reference.
   */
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
   * Returns the native int as is, with no wrapper and no range check in Java.
   */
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
  
  public boolean getSpline()
  {
    checkDisposed();
    
    boolean spline = NativeGetSpline(getHandle());
    
    TEErrorHelper.ThrowExceptionOnError();
    
    return spline;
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
  
  public IVisibility getVisibility()
  {
    checkDisposed();
    
    IVisibility visibility = IVisibility.fromHandle(NativeGetVisibility(getHandle()));
    
    TEErrorHelper.ThrowExceptionOnError();
    
    return visibility;
  }
  
  /**
   * The key goes to native code unchanged, and get_ClientData and set_ClientData read and write
   * the same native store through it.
   */
  public String get_ClientData(String key)
  {
    checkDisposed();
    
    String value = NativeGetClientData(getHandle(), key);
    
    TEErrorHelper.ThrowExceptionOnError();
    
    return value;
  }
  
  public void setExtendToGround(boolean extendToGround)
  {
    checkDisposed();
    
    NativeSetExtendToGround(getHandle(), extendToGround);
    
    TEErrorHelper.ThrowExceptionOnError();
  }
  
  /**
   * The wrapper object is passed straight through, and the error check runs only after the native
   * call returns.
   */
  public void setGeometry(IGeometry geometry)
  {
    checkDisposed();
    
    NativeSetGeometry(getHandle(), geometry);
    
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
  
  public void setSpline(boolean spline)
  {
    checkDisposed();
    
    NativeSetSpline(getHandle(), spline);
    
    TEErrorHelper.ThrowExceptionOnError();
  }
  
  /**
   * Write counterpart of get_ClientData; a later get_ClientData with the same key reads through
   * the same native handle.
   */
  public void set_ClientData(String key, String value)
  {
    checkDisposed();
    
    NativeSetClientData(getHandle(), key, value);
    
    TEErrorHelper.ThrowExceptionOnError();
  }
}
