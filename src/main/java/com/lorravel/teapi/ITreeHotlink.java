/*
 * Wraps an integer handle to a native tree hotlink object and exposes its properties through
 * static native methods. Instances come only from fromHandle, since the constructor is private.
 * Every public accessor keeps one order: call checkDisposed, pass getHandle() to a native method,
 * call TEErrorHelper.ThrowExceptionOnError, and only then return.
 */
package com.lorravel.teapi;

import java.util.UUID;

public final class ITreeHotlink extends TEIUnknownHandle
{
	// Fields
	private final static UUID IID = UUID.fromString("CAFF9AF9-A601-4723-A60F-CE39B1DBB66A");

	private ITreeHotlink(int handle)
	{
		super(handle);
	}

	native private static String NativeGetClientData(int handle, String key);

	native private static String NativeGetID(int handle);

	native private static int NativeGetMessage(int handle);

	native private static int NativeGetObjectType(int handle);

	native private static Object NativeGetParam(int handle, int position);

	native private static boolean NativeGetSaveInFlyFile(int handle);

	native private static int NativeGetTreeItem(int handle);

	native private static void NativeSetClientData(int handle, String key, String newVal);

	native private static void NativeSetParam(int handle, int position, Object obj);

	native private static void NativeSetSaveInFlyFile(int handle, boolean pSaveInFlyFile);

	public static ITreeHotlink fromHandle(int handle)
	{
		// A zero handle yields null rather than a wrapper, so callers must null-check;
		// fromHandle(0) returns null, while fromHandle(5) returns a new wrapper around 5.
		if (handle == 0)
			return null;
		else
			return new ITreeHotlink(handle);
	}

	// Properties
	public Object GetParam(int position)
	{
		checkDisposed();
		Object returnValue = NativeGetParam(getHandle(), position);
		// The error check sits between the native call and the return, so a value is handed back
		// only when this call does not throw.
		TEErrorHelper.ThrowExceptionOnError();
		return returnValue;
	}
	public void SetParam(int position, Object obj)
	{
		checkDisposed();
		NativeSetParam(getHandle(), position, obj);
		TEErrorHelper.ThrowExceptionOnError();
	}
	public String getID()
	{
		checkDisposed();
		String returnValue = NativeGetID(getHandle());
		TEErrorHelper.ThrowExceptionOnError();
		return returnValue;
	}
	public IMessageObject getMessage()
	{
		checkDisposed();
		// The native method returns an int handle, which IMessageObject.fromHandle wraps before
		// the error check runs.
		IMessageObject returnValue = IMessageObject.fromHandle(NativeGetMessage(getHandle()));
		TEErrorHelper.ThrowExceptionOnError();
		return returnValue;
	}
	public int getObjectType()
	{
		checkDisposed();
		int returnValue = NativeGetObjectType(getHandle());
		TEErrorHelper.ThrowExceptionOnError();
		return returnValue;
	}
	public boolean getSaveInFlyFile()
	{
		checkDisposed();
		boolean returnValue = NativeGetSaveInFlyFile(getHandle());
		TEErrorHelper.ThrowExceptionOnError();
		return returnValue;
	}
	public ITreeItem getTreeItem()
	{
		checkDisposed();
		// As with getMessage, the int handle from native code is wrapped by ITreeItem.fromHandle
		// before the error check.
		ITreeItem returnValue = ITreeItem.fromHandle(NativeGetTreeItem(getHandle()));
		TEErrorHelper.ThrowExceptionOnError();
		return returnValue;
	}
	public String get_ClientData(String key)
	{
		checkDisposed();
		// The key string is passed unchanged to native code alongside the handle.
		String returnValue = NativeGetClientData(getHandle(), key);
		TEErrorHelper.ThrowExceptionOnError();
		return returnValue;
	}
	public void setSaveInFlyFile(boolean pSaveInFlyFile)
	{
		checkDisposed();
		NativeSetSaveInFlyFile(getHandle(), pSaveInFlyFile);
		TEErrorHelper.ThrowExceptionOnError();
	}
	public void set_ClientData(String key, String newVal)
	{
		checkDisposed();
		NativeSetClientData(getHandle(), key, newVal);
		TEErrorHelper.ThrowExceptionOnError();
	}
}
