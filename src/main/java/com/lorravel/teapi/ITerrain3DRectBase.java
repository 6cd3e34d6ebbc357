/*
 * Wraps an integer native handle for a rectangle-shaped terrain object, forwarding each property
 * read or write to a static native method. Besides the properties it shares with the other terrain
 * wrappers, it exposes left, right, top, bottom, width, height and depth as doubles, each with its
 * own getter and setter. Every public method calls checkDisposed, then the native method with
 * getHandle(), then TEErrorHelper.ThrowExceptionOnError() before returning. Object-valued getters
 * receive an int handle and wrap it through the target type's fromHandle, while setPosition passes
 * the IPosition wrapper itself.
 */
package com.lorravel.teapi;

import java.util.UUID;

public final class ITerrain3DRectBase extends TEIUnknownHandle {
   private static final UUID IID = UUID.fromString("C02FE4CB-93F6-4AE9-80FC-45751F13B4C1");

   /**
    * Static natives keyed by the raw handle; the int-returning ones for related objects give
    * handles that the public getters wrap, while the double ones return plain measurements.
    */
   private static native int NativeGetAction(int handle);
   private static native int NativeGetAttachment(int handle);
   private static native double NativeGetBottom(int handle);
   private static native String NativeGetClientData(int handle, String key);
   private static native double NativeGetDepth(int handle);
   private static native int NativeGetFillStyle(int handle);
   private static native double NativeGetHeight(int handle);
   private static native String NativeGetID(int handle);
   private static native double NativeGetLeft(int handle);
   private static native int NativeGetLineStyle(int handle);
   private static native int NativeGetMessage(int handle);
   private static native int NativeGetObjectType(int handle);
   private static native Object NativeGetParam(int handle, int index);
   private static native int NativeGetPosition(int handle);
   private static native double NativeGetRight(int handle);
   private static native boolean NativeGetSaveInFlyFile(int handle);
   private static native int NativeGetTerrain(int handle);
   private static native int NativeGetTimeSpan(int handle);
   private static native int NativeGetTooltip(int handle);
   private static native double NativeGetTop(int handle);
   private static native int NativeGetTreeItem(int handle);
   private static native int NativeGetVisibility(int handle);
   private static native double NativeGetWidth(int handle);
   private static native void NativeSetBottom(int handle, double value);
   private static native void NativeSetClientData(int handle, String key, String value);
   private static native void NativeSetDepth(int handle, double value);
   private static native void NativeSetHeight(int handle, double value);
   private static native void NativeSetLeft(int handle, double value);
   private static native void NativeSetParam(int handle, int index, Object value);
   /**
    * Position is the only object this class writes, and it crosses as the Java wrapper rather than
    * as an int handle.
    */
   private static native void NativeSetPosition(int handle, IPosition value);
   private static native void NativeSetRight(int handle, double value);
   private static native void NativeSetSaveInFlyFile(int handle, boolean value);
   private static native void NativeSetTop(int handle, double value);
   private static native void NativeSetWidth(int handle, double value);

   /**
    * Private, so instances come only from fromHandle.
    */
   private ITerrain3DRectBase(int handle) {
      super(handle);
   }

   /**
    * Returns null for handle 0 and a new wrapper for any other value, so a missing native object
    * surfaces as null, not as an exception.
    */
   public static ITerrain3DRectBase fromHandle(int handle) {
      return handle == 0 ? null : new ITerrain3DRectBase(handle);
   }

   /**
    * Untyped indexed read; no range check on index happens in Java.
    */
   public Object GetParam(int index) {
      this.checkDisposed();
      Object value = NativeGetParam(this.getHandle(), index);
      // Placed after the native call so a native failure is raised before the possibly meaningless
      // value can be returned.
      TEErrorHelper.ThrowExceptionOnError();
      return value;
   }

   /**
    * The value goes to native code as an Object, with no type or index check on this side.
    */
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

   /**
    * Bottom, left, right and top each have their own native call; this class derives none of them
    * from the others, and it never computes width as right minus left.
    */
   public double getBottom() {
      this.checkDisposed();
      double value = NativeGetBottom(this.getHandle());
      TEErrorHelper.ThrowExceptionOnError();
      return value;
   }

   /**
    * Depth is read as its own value; nothing here ties it to height or width.
    */
   public double getDepth() {
      this.checkDisposed();
      double value = NativeGetDepth(this.getHandle());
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

   public double getLeft() {
      this.checkDisposed();
      double value = NativeGetLeft(this.getHandle());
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

   public int getObjectType() {
      this.checkDisposed();
      int value = NativeGetObjectType(this.getHandle());
      TEErrorHelper.ThrowExceptionOnError();
      return value;
   }

   /**
    * Returns a fresh wrapper from IPosition.fromHandle on every call; no position is cached here.
    */
   public IPosition getPosition() {
      this.checkDisposed();
      IPosition value = IPosition.fromHandle(NativeGetPosition(this.getHandle()));
      TEErrorHelper.ThrowExceptionOnError();
      return value;
   }

   public double getRight() {
      this.checkDisposed();
      double value = NativeGetRight(this.getHandle());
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

   public double getTop() {
      this.checkDisposed();
      double value = NativeGetTop(this.getHandle());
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
    * Read straight from native code rather than calculated from the edges.
    */
   public double getWidth() {
      this.checkDisposed();
      double value = NativeGetWidth(this.getHandle());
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
    * Writes only the bottom value; no other property is updated in Java, so read width or height
    * back from native code after a change instead of recomputing them.
    */
   public void setBottom(double value) {
      this.checkDisposed();
      NativeSetBottom(this.getHandle(), value);
      TEErrorHelper.ThrowExceptionOnError();
   }

   public void setDepth(double value) {
      this.checkDisposed();
      NativeSetDepth(this.getHandle(), value);
      TEErrorHelper.ThrowExceptionOnError();
   }

   /**
    * Sends one double; any bounds on the value are enforced, if at all, by native code and
    * reported through the error check.
    */
   public void setHeight(double value) {
      this.checkDisposed();
      NativeSetHeight(this.getHandle(), value);
      TEErrorHelper.ThrowExceptionOnError();
   }

   public void setLeft(double value) {
      this.checkDisposed();
      NativeSetLeft(this.getHandle(), value);
      TEErrorHelper.ThrowExceptionOnError();
   }

   public void setPosition(IPosition value) {
      this.checkDisposed();
      NativeSetPosition(this.getHandle(), value);
      TEErrorHelper.ThrowExceptionOnError();
   }

   public void setRight(double value) {
      this.checkDisposed();
      NativeSetRight(this.getHandle(), value);
      TEErrorHelper.ThrowExceptionOnError();
   }

   public void setSaveInFlyFile(boolean value) {
      this.checkDisposed();
      NativeSetSaveInFlyFile(this.getHandle(), value);
      TEErrorHelper.ThrowExceptionOnError();
   }

   public void setTop(double value) {
      this.checkDisposed();
      NativeSetTop(this.getHandle(), value);
      TEErrorHelper.ThrowExceptionOnError();
   }

   /**
    * Like the edge setters, this changes a single native value and updates nothing else in the
    * wrapper, which holds no copy of it.
    */
   public void setWidth(double value) {
      this.checkDisposed();
      NativeSetWidth(this.getHandle(), value);
      TEErrorHelper.ThrowExceptionOnError();
   }

   /**
    * Stores strValue under strKey; the matching read is get_ClientData with the same key.
    */
   public void set_ClientData(String strKey, String strValue) {
      this.checkDisposed();
      NativeSetClientData(this.getHandle(), strKey, strValue);
      TEErrorHelper.ThrowExceptionOnError();
   }
}
