package com.lorravel.teapi;

import java.util.UUID;

/**
 * <p>Java wrapper class for the native <cite>ITerrainLocation</cite> interface.</p>
 *
 * <p>Java package: <code>com.lorravel.teapi</code></p>
 *
 * <p>Native interface ID (IID):<code>CF518E74-64F7-470B-A250-11988880ADED</code></p>
 */
public final class ITerrainLocation extends TEIUnknownHandle {
	
	/**
	 * Same interface ID as in the class Javadoc; keep the two in step if either changes.
	 */
	private static final java.util.UUID IID = UUID.fromString("CF518E74-64F7-470B-A250-11988880ADED");
	
	/**
	 * Private, so instances come only from fromHandle, which never wraps a zero handle.
	 */
	private ITerrainLocation(int ptr) {
		super(ptr);
	}
	
	/**
	 * Each native entry point takes the raw handle as a 32-bit int. Those returning int for an
	 * interface-typed property return another raw handle, which the matching fromHandle wraps.
	 */
	private static native int NativeGetAction(int ptr);
	private static native String NativeGetClientData(int ptr, String key);
	private static native String NativeGetID(int ptr);
	private static native int NativeGetMessage(int ptr);
	private static native int NativeGetObjectType(int ptr);
	private static native Object NativeGetParam(int ptr, int index);
	private static native int NativeGetPosition(int ptr);
	private static native boolean NativeGetSaveInFlyFile(int ptr);
	private static native int NativeGetTreeItem(int ptr);
	private static native void NativeSetClientData(int ptr, String key, String val);
	private static native void NativeSetParam(int ptr, int index, Object param);
	private static native void NativeSetPosition(int ptr, IPosition val);
	private static native void NativeSetSaveInFlyFile(int ptr, boolean val);

	/**
	 * Wraps a native interface handle.
	 * @param ptr A pointer to a native interface.
	 * @return A com.lorravel.teapi.ITerrainLocation instance, or null if ptr is 0.
	 */
	public static ITerrainLocation fromHandle(int ptr) {
		// Zero means there is no native object, so callers get null rather than a wrapper around
		// an empty handle.
		if (ptr == 0) return null;
		ITerrainLocation obj = new ITerrainLocation(ptr);
		return obj;
	}

	/**
	 * <p>ITerrainLocation.GetParam</p>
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
	 * <p>ITerrainLocation.SetParam</p>
	 *
	 * <dl><dt>Parameters:</dt><dd>([in] Index as int, [in] Param as Object)</dd></dl>
	 *
	 * <p>
	 * <cite>public void SetParam ( int Index, Object Param )</cite>
	 * </p>
	 */
	public void SetParam(int Index, Object Param) {
		checkDisposed();
		NativeSetParam(this.getHandle(), Index, Param);
		TEErrorHelper.ThrowExceptionOnError();
	}
	

	/**
	 * <p>ITerrainLocation.Action&nbsp;[read-only]</p>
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
	 * <p>ITerrainLocation.ID&nbsp;[read-only]</p>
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
	 * <p>ITerrainLocation.Message&nbsp;[read-only]</p>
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
	 * <p>ITerrainLocation.ObjectType&nbsp;[read-only]</p>
	 *
	 * <dl><dt>Property Return Type:</dt><dd><cite>int</cite></dd></dl>
	 *
	 * <p>
	 * <cite>public int getObjectType ( )</cite>
	 * </p>
	 */
	public int getObjectType() {
		checkDisposed();
		int retVal = NativeGetObjectType(this.getHandle());
		TEErrorHelper.ThrowExceptionOnError();
		return retVal;
	}
	

	/**
	 * <p>ITerrainLocation.Position</p>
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
		// The IPosition wrapper itself is passed, with no null check; only the error check below
		// reports a rejected value.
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
	 * <p>ITerrainLocation.SaveInFlyFile</p>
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
	 * <p>ITerrainLocation.TreeItem&nbsp;[read-only]</p>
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
	 * <p>ITerrainLocation.get_ClientData</p>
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
	 * <p>ITerrainLocation.set_ClientData</p>
	 *
	 * <dl><dt>Parameters:</dt><dd>([in] name as String, [in] value as String)</dd></dl>
	 *
	 * <p>
	 * <cite>public void set_ClientData ( String name, String value )</cite>
	 * </p>
	 */
	public void set_ClientData(String name, String value) {
		checkDisposed();
		NativeSetClientData(this.getHandle(), name, value);
		TEErrorHelper.ThrowExceptionOnError();
	}
	

}
