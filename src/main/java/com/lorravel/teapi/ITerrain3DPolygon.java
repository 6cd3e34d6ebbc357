/*
 * Wraps an integer native handle and exposes the polygon's properties as Java getters and setters,
 * each forwarding to a static native method of matching name. Every public method keeps one order:
 * checkDisposed from the base class, then the native call with getHandle(), then
 * TEErrorHelper.ThrowExceptionOnError() before any value is returned. Getters for related objects
 * receive an int handle from native code and turn it into a typed wrapper through that type's
 * fromHandle. Instances come only from fromHandle, which maps a zero handle to null, so callers
 * must check for null.
 */
package com.lorravel.teapi;

import java.util.UUID;

public final class ITerrain3DPolygon extends TEIUnknownHandle {
   private static final UUID IID = UUID.fromString("7D5A8FF5-05A8-4BB3-861C-8A955C3E370E");

   /**
    * All native entry points are static and take the raw handle as their first argument; the
    * instance never passes itself, only the int from getHandle(). Those returning int for a
    * related object give back a handle, not the object.
    */
   private static native int NativeGetAction(int handle);
   private static native int NativeGetAttachment(int handle);
   private static native String NativeGetClientData(int handle, String key);
   private static native int NativeGetFillStyle(int handle);
   private static native int NativeGetGeometry(int handle);
   private static native double NativeGetHeight(int handle);
   private static native String NativeGetID(int handle);
   private static native int NativeGetLineStyle(int handle);
   private static native int NativeGetMessage(int handle);
   private static native int NativeGetObjectType(int handle);
   private static native Object NativeGetParam(int handle, int index);
   private static native int NativeGetPosition(int handle);
   private static native boolean NativeGetSaveInFlyFile(int handle);
   private static native int NativeGetTerrain(int handle);
   private static native int NativeGetTimeSpan(int handle);
   private static native int NativeGetTooltip(int handle);
   private static native int NativeGetTreeItem(int handle);
   private static native int NativeGetVisibility(int handle);
   private static native void NativeSetClientData(int handle, String key, String value);
   /**
    * Unlike the getters, the object setters pass the Java wrapper itself to native code rather
    * than an int handle, so geometry and position cross the boundary in two different forms.
    */
   private static native void NativeSetGeometry(int handle, IGeometry value);
   private static native void NativeSetHeight(int handle, double value);
   private static native void NativeSetParam(int handle, int index, Object value);
   private static native void NativeSetPosition(int handle, IPosition value);
   private static native void NativeSetSaveInFlyFile(int handle, boolean value);

   /**
    * Private, so fromHandle is the only way to build a wrapper; the handle goes straight to the
    * base class constructor.
    */
   private ITerrain3DPolygon(int handle) {
      super(handle);
   }

   /**
    * A zero handle yields null instead of a wrapper: fromHandle(0) returns null, while
    * fromHandle(7) returns a new wrapper around 7.
    */
   public static ITerrain3DPolygon fromHandle(int handle) {
      return handle == 0 ? null : new ITerrain3DPolygon(handle);
   }

   /**
    * Reads an indexed parameter as an untyped Object; the index is not checked in Java, and the
    * caller must cast the result.
    */
   public Object GetParam(int index) {
      this.checkDisposed();
      Object value = NativeGetParam(this.getHandle(), index);
      // The error check runs after the native call and before the return, so if it throws, the
      // fetched value is dropped and the caller sees only the exception.
      TEErrorHelper.ThrowExceptionOnError();
      return value;
   }

   /**
    * Neither the index nor the value is validated here; the error check afterwards is the only
    * report of a rejected write.
    */
   public void SetParam(int index, Object v) {
      this.checkDisposed();
      NativeSetParam(this.getHandle(), index, v);
      TEErrorHelper.ThrowExceptionOnError();
   }

   /**
    * Each call asks native code again and wraps the returned handle anew; nothing is cached in
    * this class.
    */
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

   public IGeometry getGeometry() {
      this.checkDisposed();
      IGeometry value = IGeometry.fromHandle(NativeGetGeometry(this.getHandle()));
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
    * The object type comes back as a plain int, not a handle, so it is returned without wrapping.
    */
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

   public boolean getSaveInFlyFile() {
      this.checkDisposed();
      boolean value = NativeGetSaveInFlyFile(this.getHandle());
      TEErrorHelper.ThrowExceptionOnError();
      return value;
   }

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

   /**
    * The key is passed through unchanged, and what comes back for an unknown key is left to native
    * code.
    */
   public String get_ClientData(String strKey) {
      this.checkDisposed();
      String value = NativeGetClientData(this.getHandle(), strKey);
      TEErrorHelper.ThrowExceptionOnError();
      return value;
   }

   /**
    * Nothing here checks value for null before it reaches native code.
    */
   public void setGeometry(IGeometry value) {
      this.checkDisposed();
      NativeSetGeometry(this.getHandle(), value);
      TEErrorHelper.ThrowExceptionOnError();
   }

   public void setHeight(double value) {
      this.checkDisposed();
      NativeSetHeight(this.getHandle(), value);
      TEErrorHelper.ThrowExceptionOnError();
   }

   public void setPosition(IPosition value) {
      this.checkDisposed();
      NativeSetPosition(this.getHandle(), value);
      TEErrorHelper.ThrowExceptionOnError();
   }

   public void setSaveInFlyFile(boolean value) {
      this.checkDisposed();
      NativeSetSaveInFlyFile(this.getHandle(), value);
      TEErrorHelper.ThrowExceptionOnError();
   }

   /**
    * Counterpart of get_ClientData: strValue is stored under strKey, with both strings passed
    * through unchecked.
    */
   public void set_ClientData(String strKey, String strValue) {
      this.checkDisposed();
      NativeSetClientData(this.getHandle(), strKey, strValue);
      TEErrorHelper.ThrowExceptionOnError();
   }
}
