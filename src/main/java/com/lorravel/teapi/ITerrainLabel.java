package com.lorravel.teapi;

import java.util.UUID;

/**
 * <p>Java wrapper class for the native <cite>ITerrainLabel</cite> interface.</p>
 *
 * <p>Java package: <code>com.lorravel.teapi</code></p>
 *
 * <p>Native interface ID (IID):<code>F77B941F-6D46-426A-8416-24701FAC62C0</code></p>
 */
public final class ITerrainLabel extends TEIUnknownHandle {
	
	/**
	 * Same interface ID as in the class Javadoc; keep the two in step if either changes.
	 */
	private static final java.util.UUID IID = UUID.fromString("F77B941F-6D46-426A-8416-24701FAC62C0");
	
	/**
	 * Private, so instances come only from fromHandle, which never wraps a zero handle.
	 */
	private ITerrainLabel(int ptr) {
		super(ptr);
	}
	
	/**
	 * Each native entry point takes the raw handle as a 32-bit int. Those returning int for an
	 * interface-typed property return another raw handle, which the matching fromHandle wraps.
	 */
	private static native int NativeGetAction(int ptr);
	private static native int NativeGetAttachment(int ptr);
	private static native String NativeGetClientData(int ptr, String key);
	private static native String NativeGetID(int ptr);
	private static native String NativeGetImageFileName(int ptr);
	private static native int NativeGetMessage(int ptr);
	private static native int NativeGetObjectType(int ptr);
	private static native Object NativeGetParam(int ptr, int index);
	private static native int NativeGetPosition(int ptr);
	private static native boolean NativeGetSaveInFlyFile(int ptr);
	private static native int NativeGetStyle(int ptr);
	private static native int NativeGetTerrain(int ptr);
	private static native String NativeGetText(int ptr);
	private static native int NativeGetTimeSpan(int ptr);
	private static native int NativeGetTooltip(int ptr);
	private static native int NativeGetTreeItem(int ptr);
	private static native int NativeGetVisibility(int ptr);
	private static native void NativeSetClientData(int ptr, String key, String val);
	private static native void NativeSetImageFileName(int ptr, String val);
	private static native void NativeSetParam(int ptr, int index, Object param);
	/**
	 * Setters for interface-typed values pass the Java wrapper object itself, not its int handle.
	 */
	private static native void NativeSetPosition(int ptr, IPosition val);
	private static native void NativeSetSaveInFlyFile(int ptr, boolean val);
	private static native void NativeSetStyle(int ptr, ILabelStyle val);
	private static native void NativeSetText(int ptr, String val);

	/**
	 * Wraps a native interface handle.
	 * @param ptr A pointer to a native interface.
	 * @return A com.lorravel.teapi.ITerrainLabel instance, or null if ptr is 0.
	 */
	public static ITerrainLabel fromHandle(int ptr) {
		// Zero means there is no native object, so callers get null rather than a wrapper around
		// an empty handle.
		if (ptr == 0) return null;
		ITerrainLabel obj = new ITerrainLabel(ptr);
		return obj;
	}

	/**
	 * <p>ITerrainLabel.GetParam</p>
	 *
	 * <dl><dt>Parameters:</dt><dd>([in] Index as int)</dd></dl>
	 *
	 * <dl><dt>Return Value:</dt><dd>[out, retval] Param as Object</dd></dl>
	 *
	 * <p>
	 * <cite>public Object GetParam ( int Index )</cite>
	 * </p>
	 */
	public Object GetParam(int Index) {
		// checkDisposed must run before getHandle, so a disposed wrapper fails here instead of
		// passing a stale handle to native code.
		checkDisposed();
		// Index is not range-checked on the Java side.
		Object returnVal = NativeGetParam(this.getHandle(), Index);
		// Failures come through TEErrorHelper, not through the return value. This check must
		// follow the native call and come before the return, so a failed call throws instead of
		// handing back returnVal.
		TEErrorHelper.ThrowExceptionOnError();
		return returnVal;
	}
	/**
	 * <p>ITerrainLabel.SetParam</p>
	 *
	 * <dl><dt>Parameters:</dt><dd>([in] Index as int, [in] Param as Object)</dd></dl>
	 *
	 * <p>
	 * <cite>public void SetParam ( int Index, Object Param )</cite>
	 * </p>
	 */
	public void SetParam(int Index, Object Param) {
		checkDisposed();
		// Param goes to native code as any Object, with no conversion here.
		NativeSetParam(this.getHandle(), Index, Param);
		TEErrorHelper.ThrowExceptionOnError();
	}
	

	/**
	 * <p>ITerrainLabel.Action&nbsp;[read-only]</p>
	 *
	 * <dl><dt>Property Return Type:</dt><dd><cite>com.lorravel.teapi.IAction</cite></dd></dl>
	 *
	 * <p>
	 * <cite>public IAction getAction ( )</cite>
	 * </p>
	 */
	public IAction getAction() {
		checkDisposed();
		// A zero handle from native code becomes null, so Action can be null even when no error is
		// raised.
		IAction retVal = IAction.fromHandle(NativeGetAction(this.getHandle()));
		TEErrorHelper.ThrowExceptionOnError();
		return retVal;
	}
	

	/**
	 * <p>ITerrainLabel.Attachment&nbsp;[read-only]</p>
	 *
	 * <dl><dt>Property Return Type:</dt><dd><cite>com.lorravel.teapi.IAttachment</cite></dd></dl>
	 *
	 * <p>
	 * <cite>public IAttachment getAttachment ( )</cite>
	 * </p>
	 */
	public IAttachment getAttachment() {
		checkDisposed();
		IAttachment retVal = IAttachment.fromHandle(NativeGetAttachment(this.getHandle()));
		TEErrorHelper.ThrowExceptionOnError();
		return retVal;
	}
	

	/**
	 * <p>ITerrainLabel.ID&nbsp;[read-only]</p>
	 *
	 * <dl><dt>Property Return Type:</dt><dd><cite>String</cite></dd></dl>
	 *
	 * <p>
	 * <cite>public String getID ( )</cite>
	 * </p>
	 */
	public String getID() {
		checkDisposed();
		String retVal = NativeGetID(this.getHandle());
		TEErrorHelper.ThrowExceptionOnError();
		return retVal;
	}
	

	/**
	 * <p>ITerrainLabel.ImageFileName</p>
	 *
	 * <dl><dt>Property Return Type:</dt><dd><cite>String</cite></dd></dl>
	 *
	 * <p>
	 * <cite>public void setImageFileName ( String ImageFileName )</cite>
	 * </p>
	 *
	 * <p>
	 * <cite>public String getImageFileName ( )</cite>
	 * </p>
	 */
	public void setImageFileName(String val) {
		checkDisposed();
		NativeSetImageFileName(this.getHandle(), val);
		TEErrorHelper.ThrowExceptionOnError();
	}
	public String getImageFileName() {
		checkDisposed();
		String retVal = NativeGetImageFileName(this.getHandle());
		TEErrorHelper.ThrowExceptionOnError();
		return retVal;
	}
	

	/**
	 * <p>ITerrainLabel.Message&nbsp;[read-only]</p>
	 *
	 * <dl><dt>Property Return Type:</dt><dd><cite>com.lorravel.teapi.IMessageObject</cite></dd></dl>
	 *
	 * <p>
	 * <cite>public IMessageObject getMessage ( )</cite>
	 * </p>
	 */
	public IMessageObject getMessage() {
		checkDisposed();
		IMessageObject retVal = IMessageObject.fromHandle(NativeGetMessage(this.getHandle()));
		TEErrorHelper.ThrowExceptionOnError();
		return retVal;
	}
	

	/**
	 * <p>ITerrainLabel.ObjectType&nbsp;[read-only]</p>
	 *
	 * <dl><dt>Property Return Type:</dt><dd><cite>int</cite></dd></dl>
	 *
	 * <p>
	 * <cite>public int getObjectType ( )</cite>
	 * </p>
	 */
	public int getObjectType() {
		checkDisposed();
		// A raw int code from native code, with no mapping on the Java side.
		int retVal = NativeGetObjectType(this.getHandle());
		TEErrorHelper.ThrowExceptionOnError();
		return retVal;
	}
	

	/**
	 * <p>ITerrainLabel.Position</p>
	 *
	 * <dl><dt>Property Return Type:</dt><dd><cite>com.lorravel.teapi.IPosition</cite></dd></dl>
	 *
	 * <p>
	 * <cite>public void setPosition ( IPosition Position )</cite>
	 * </p>
	 *
	 * <p>
	 * <cite>public IPosition getPosition ( )</cite>
	 * </p>
	 */
	public void setPosition(IPosition val) {
		checkDisposed();
		// val is passed through without a null check; only the error check below reports a
		// rejected value.
		NativeSetPosition(this.getHandle(), val);
		TEErrorHelper.ThrowExceptionOnError();
	}
	public IPosition getPosition() {
		checkDisposed();
		IPosition retVal = IPosition.fromHandle(NativeGetPosition(this.getHandle()));
		TEErrorHelper.ThrowExceptionOnError();
		return retVal;
	}
	

	/**
	 * <p>ITerrainLabel.SaveInFlyFile</p>
	 *
	 * <dl><dt>Property Return Type:</dt><dd><cite>boolean</cite></dd></dl>
	 *
	 * <p>
	 * <cite>public void setSaveInFlyFile ( boolean SaveInFlyFile )</cite>
	 * </p>
	 *
	 * <p>
	 * <cite>public boolean getSaveInFlyFile ( )</cite>
	 * </p>
	 */
	public void setSaveInFlyFile(boolean val) {
		checkDisposed();
		NativeSetSaveInFlyFile(this.getHandle(), val);
		TEErrorHelper.ThrowExceptionOnError();
	}
	public boolean getSaveInFlyFile() {
		checkDisposed();
		boolean retVal = NativeGetSaveInFlyFile(this.getHandle());
		TEErrorHelper.ThrowExceptionOnError();
		return retVal;
	}
	

	/**
	 * <p>ITerrainLabel.Style</p>
	 *
	 * <dl><dt>Property Return Type:</dt><dd><cite>com.lorravel.teapi.ILabelStyle</cite></dd></dl>
	 *
	 * <p>
	 * <cite>public void setStyle ( ILabelStyle Style )</cite>
	 * </p>
	 *
	 * <p>
	 * <cite>public ILabelStyle getStyle ( )</cite>
	 * </p>
	 */
	public void setStyle(ILabelStyle val) {
		checkDisposed();
		// The ILabelStyle wrapper itself is passed, with no null check here.
		NativeSetStyle(this.getHandle(), val);
		TEErrorHelper.ThrowExceptionOnError();
	}
	public ILabelStyle getStyle() {
		checkDisposed();
		// As with the other interface-typed getters, null means the native side returned a zero
		// handle.
		ILabelStyle retVal = ILabelStyle.fromHandle(NativeGetStyle(this.getHandle()));
		TEErrorHelper.ThrowExceptionOnError();
		return retVal;
	}
	

	/**
	 * <p>ITerrainLabel.Terrain&nbsp;[read-only]</p>
	 *
	 * <dl><dt>Property Return Type:</dt><dd><cite>com.lorravel.teapi.ITerrainObject</cite></dd></dl>
	 *
	 * <p>
	 * <cite>public ITerrainObject getTerrain ( )</cite>
	 * </p>
	 */
	public ITerrainObject getTerrain() {
		checkDisposed();
		ITerrainObject retVal = ITerrainObject.fromHandle(NativeGetTerrain(this.getHandle()));
		TEErrorHelper.ThrowExceptionOnError();
		return retVal;
	}
	

	/**
	 * <p>ITerrainLabel.Text</p>
	 *
	 * <dl><dt>Property Return Type:</dt><dd><cite>String</cite></dd></dl>
	 *
	 * <p>
	 * <cite>public void setText ( String Text )</cite>
	 * </p>
	 *
	 * <p>
	 * <cite>public String getText ( )</cite>
	 * </p>
	 */
	public void setText(String val) {
		checkDisposed();
		// The text, null included, goes to native code unchecked; any rejection surfaces only
		// through the following error check.
		NativeSetText(this.getHandle(), val);
		TEErrorHelper.ThrowExceptionOnError();
	}
	public String getText() {
		checkDisposed();
		// The string comes back as native code produced it; the Java side does not trim or
		// validate it.
		String retVal = NativeGetText(this.getHandle());
		TEErrorHelper.ThrowExceptionOnError();
		return retVal;
	}
	

	/**
	 * <p>ITerrainLabel.TimeSpan&nbsp;[read-only]</p>
	 *
	 * <dl><dt>Property Return Type:</dt><dd><cite>com.lorravel.teapi.ITimeSpan</cite></dd></dl>
	 *
	 * <p>
	 * <cite>public ITimeSpan getTimeSpan ( )</cite>
	 * </p>
	 */
	public ITimeSpan getTimeSpan() {
		checkDisposed();
		ITimeSpan retVal = ITimeSpan.fromHandle(NativeGetTimeSpan(this.getHandle()));
		TEErrorHelper.ThrowExceptionOnError();
		return retVal;
	}
	

	/**
	 * <p>ITerrainLabel.Tooltip&nbsp;[read-only]</p>
	 *
	 * <dl><dt>Property Return Type:</dt><dd><cite>com.lorravel.teapi.ITooltip</cite></dd></dl>
	 *
	 * <p>
	 * <cite>public ITooltip getTooltip ( )</cite>
	 * </p>
	 */
	public ITooltip getTooltip() {
		checkDisposed();
		ITooltip retVal = ITooltip.fromHandle(NativeGetTooltip(this.getHandle()));
		TEErrorHelper.ThrowExceptionOnError();
		return retVal;
	}
	

	/**
	 * <p>ITerrainLabel.TreeItem&nbsp;[read-only]</p>
	 *
	 * <dl><dt>Property Return Type:</dt><dd><cite>com.lorravel.teapi.ITreeItem</cite></dd></dl>
	 *
	 * <p>
	 * <cite>public ITreeItem getTreeItem ( )</cite>
	 * </p>
	 */
	public ITreeItem getTreeItem() {
		checkDisposed();
		ITreeItem retVal = ITreeItem.fromHandle(NativeGetTreeItem(this.getHandle()));
		TEErrorHelper.ThrowExceptionOnError();
		return retVal;
	}
	

	/**
	 * <p>ITerrainLabel.Visibility&nbsp;[read-only]</p>
	 *
	 * <dl><dt>Property Return Type:</dt><dd><cite>com.lorravel.teapi.IVisibility</cite></dd></dl>
	 *
	 * <p>
	 * <cite>public IVisibility getVisibility ( )</cite>
	 * </p>
	 */
	public IVisibility getVisibility() {
		checkDisposed();
		IVisibility retVal = IVisibility.fromHandle(NativeGetVisibility(this.getHandle()));
		TEErrorHelper.ThrowExceptionOnError();
		return retVal;
	}
	

	/**
	 * <p>ITerrainLabel.get_ClientData</p>
	 *
	 * <dl><dt>Parameters:</dt><dd>([in] name as String)</dd></dl>
	 *
	 * <p>
	 * <cite>public String get_ClientData ( String name )</cite>
	 * </p>
	 */
	public String get_ClientData(String name) {
		checkDisposed();
		// name is passed through unchecked; the result is whatever native code returns for that
		// key.
		String retVal = NativeGetClientData(this.getHandle(), name);
		TEErrorHelper.ThrowExceptionOnError();
		return retVal;
	}
	

	/**
	 * <p>ITerrainLabel.set_ClientData</p>
	 *
	 * <dl><dt>Parameters:</dt><dd>([in] name as String, [in] value as String)</dd></dl>
	 *
	 * <p>
	 * <cite>public void set_ClientData ( String name, String value )</cite>
	 * </p>
	 */
	public void set_ClientData(String name, String value) {
		checkDisposed();
		// Key and value both go to native code unchecked; failures surface only through the
		// following check.
		NativeSetClientData(this.getHandle(), name, value);
		TEErrorHelper.ThrowExceptionOnError();
	}
	

}
