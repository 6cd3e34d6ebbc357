/*
 * Wraps an integer native handle for a terrain object that carries a radius and a number of
 * segments in addition to the shared terrain properties. Each public method calls checkDisposed,
 * forwards to a static native method with getHandle(), then calls
 * TEErrorHelper.ThrowExceptionOnError() before returning, so native failures surface as Java
 * exceptions. Getters for related objects turn an int handle from native code into a typed wrapper
 * through that type's fromHandle. Instances exist only through fromHandle, which returns null for
 * a zero handle.
 */
package com.lorravel.teapi;

import java.util.UUID;

public final class ITerrain3DRegBase extends TEIUnknownHandle {
   private static final UUID IID = UUID.fromString("383E210A-FC90-4ABF-9B1C-873D162AB07B");

   /**
    * Static natives taking the handle first; int results for related objects are handles, whereas
    * the segment count is a plain int value.
    */
   private static native int NativeGetAction(int handle);
   private static native int NativeGetAttachment(int handle);
   private static native String NativeGetClientData(int handle, String key);
   private static native int NativeGetFillStyle(int handle);
   private static native double NativeGetHeight(int handle);
   private static native String NativeGetID(int handle);
   private static native int NativeGetLineStyle(int handle);
   private static native int NativeGetMessage(int handle);
   private static native int NativeGetNumberOfSegments(int handle);
   private static native int NativeGetObjectType(int handle);
   private static native Object NativeGetParam(int handle, int index);
   private static native int NativeGetPosition(int handle);
   private static native double NativeGetRadius(int handle);
   private static native boolean NativeGetSaveInFlyFile(int handle);
   private static native int NativeGetTerrain(int handle);
   private static native int NativeGetTimeSpan(int handle);
   private static native int NativeGetTooltip(int handle);
   private static native int NativeGetTreeItem(int handle);
   private static native int NativeGetVisibility(int handle);
   private static native void NativeSetClientData(int handle, String key, String value);
   private static native void NativeSetHeight(int handle, double value);
   /**
    * The segment count crosses as a raw int with no conversion.
    */
   private static native void NativeSetNumberOfSegments(int handle, int value);
   private static native void NativeSetParam(int handle, int index, Object value);
   private static native void NativeSetPosition(int handle, IPosition value);
   private static native void NativeSetRadius(int handle, double value);
   private static native void NativeSetSaveInFlyFile(int handle, boolean value);

   /**
    * Private; callers obtain instances through fromHandle.
    */
   private ITerrain3DRegBase(int handle) {
      super(handle);
   }

   /**
    * Maps handle 0 to null, so fromHandle(0) gives null and fromHandle(12) gives a new wrapper
    * around 12.
    */
   public static ITerrain3DRegBase fromHandle(int handle) {
      return handle == 0 ? null : new ITerrain3DRegBase(handle);
   }

   /**
    * Returns whatever Object native code gives for the index; the caller must cast it.
    */
   public Object GetParam(int index) {
      this.checkDisposed();
      Object value = NativeGetParam(this.getHandle(), index);
      // Checking after the native call means an error is raised before the value is returned,
      // never after the caller has used it.
      TEErrorHelper.ThrowExceptionOnError();
      return value;
   }

   public void SetParam(int index, Object v) {
      this.checkDisposed();
      NativeSetParam(this.getHandle(), index, v);
      TEErrorHelper.ThrowExceptionOnError();
   }

   public IAction getAction() {
      this.checkDisposed();
      IAction value = IAction.fromHandle(NativeGetAction(this.getHandle()));
      TEErrorHelper.ThrowExceptionOnError();
      return value;
   }

   public IAttachment getAttachment() {
      this.checkDisposed();
      IAttachment value = IAttachment.fromHandle(NativeGetAttachment(this.getHandle()));
      TEErrorHelper.ThrowExceptionOnError();
      return value;
   }

   public IFillStyle getFillStyle() {
      this.checkDisposed();
      IFillStyle value = IFillStyle.fromHandle(NativeGetFillStyle(this.getHandle()));
      TEErrorHelper.ThrowExceptionOnError();
      return value;
   }

   public double getHeight() {
      this.checkDisposed();
      double value = NativeGetHeight(this.getHandle());
      TEErrorHelper.ThrowExceptionOnError();
      return value;
   }

   public String getID() {
      this.checkDisposed();
      String value = NativeGetID(this.getHandle());
      TEErrorHelper.ThrowExceptionOnError();
      return value;
   }

   public ILineStyle getLineStyle() {
      this.checkDisposed();
      ILineStyle value = ILineStyle.fromHandle(NativeGetLineStyle(this.getHandle()));
      TEErrorHelper.ThrowExceptionOnError();
      return value;
   }

   public IMessageObject getMessage() {
      this.checkDisposed();
      IMessageObject value = IMessageObject.fromHandle(NativeGetMessage(this.getHandle()));
      TEErrorHelper.ThrowExceptionOnError();
      return value;
   }

   /**
    * A count, not a handle, so it is returned directly instead of going through a fromHandle
    * method.
    */
   public int getNumberOfSegments() {
      this.checkDisposed();
      int value = NativeGetNumberOfSegments(this.getHandle());
      TEErrorHelper.ThrowExceptionOnError();
      return value;
   }

   public int getObjectType() {
      this.checkDisposed();
      int value = NativeGetObjectType(this.getHandle());
      TEErrorHelper.ThrowExceptionOnError();
      return value;
   }

   public IPosition getPosition() {
      this.checkDisposed();
      IPosition value = IPosition.fromHandle(NativeGetPosition(this.getHandle()));
      TEErrorHelper.ThrowExceptionOnError();
      return value;
   }

   /**
    * Radius is read as its own native value; nothing in this class derives it from position or
    * height.
    */
   public double getRadius() {
      this.checkDisposed();
      double value = NativeGetRadius(this.getHandle());
      TEErrorHelper.ThrowExceptionOnError();
      return value;
   }

   public boolean getSaveInFlyFile() {
      this.checkDisposed();
      boolean value = NativeGetSaveInFlyFile(this.getHandle());
      TEErrorHelper.ThrowExceptionOnError();
      return value;
   }

   /**
    * Wraps the returned handle with ITerrainObject.fromHandle on each call, with no caching here.
    */
   public ITerrainObject getTerrain() {
      this.checkDisposed();
      ITerrainObject value = ITerrainObject.fromHandle(NativeGetTerrain(this.getHandle()));
      TEErrorHelper.ThrowExceptionOnError();
      return value;
   }

   public ITimeSpan getTimeSpan() {
      this.checkDisposed();
      ITimeSpan value = ITimeSpan.fromHandle(NativeGetTimeSpan(this.getHandle()));
      TEErrorHelper.ThrowExceptionOnError();
      return value;
   }

   public ITooltip getTooltip() {
      this.checkDisposed();
      ITooltip value = ITooltip.fromHandle(NativeGetTooltip(this.getHandle()));
      TEErrorHelper.ThrowExceptionOnError();
      return value;
   }

   public ITreeItem getTreeItem() {
      this.checkDisposed();
      ITreeItem value = ITreeItem.fromHandle(NativeGetTreeItem(this.getHandle()));
      TEErrorHelper.ThrowExceptionOnError();
      return value;
   }

   public IVisibility getVisibility() {
      this.checkDisposed();
      IVisibility value = IVisibility.fromHandle(NativeGetVisibility(this.getHandle()));
      TEErrorHelper.ThrowExceptionOnError();
      return value;
   }

   public String get_ClientData(String strKey) {
      this.checkDisposed();
      String value = NativeGetClientData(this.getHandle(), strKey);
      TEErrorHelper.ThrowExceptionOnError();
      return value;
   }

   /**
    * Only height is written; radius and segment count stay as they were on the Java side since
    * this class holds no copies.
    */
   public void setHeight(double value) {
      this.checkDisposed();
      NativeSetHeight(this.getHandle(), value);
      TEErrorHelper.ThrowExceptionOnError();
   }

   /**
    * Any int, including zero or a negative number, is passed through; only the error check
    * afterwards can reject it.
    */
   public void setNumberOfSegments(int value) {
      this.checkDisposed();
      NativeSetNumberOfSegments(this.getHandle(), value);
      TEErrorHelper.ThrowExceptionOnError();
   }

   public void setPosition(IPosition value) {
      this.checkDisposed();
      NativeSetPosition(this.getHandle(), value);
      TEErrorHelper.ThrowExceptionOnError();
   }

   /**
    * The double goes to native code unchecked; a rejected value shows up through the error check
    * that follows.
    */
   public void setRadius(double value) {
      this.checkDisposed();
      NativeSetRadius(this.getHandle(), value);
      TEErrorHelper.ThrowExceptionOnError();
   }

   public void setSaveInFlyFile(boolean value) {
      this.checkDisposed();
      NativeSetSaveInFlyFile(this.getHandle(), value);
      TEErrorHelper.ThrowExceptionOnError();
   }

   /**
    * Pairs with get_ClientData; both key and value pass through without checks.
    */
   public void set_ClientData(String strKey, String strValue) {
      this.checkDisposed();
      NativeSetClientData(this.getHandle(), strKey, strValue);
      TEErrorHelper.ThrowExceptionOnError();
   }
}
