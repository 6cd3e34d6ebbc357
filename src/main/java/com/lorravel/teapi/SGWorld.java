/*
 * Wraps a native world handle; fromHandle, the only way to create one, returns null for handle 0.
 */
package com.lorravel.teapi;

import java.util.UUID;

public final class SGWorld extends TEIUnknownHandle
{
	// Fields
	private final static UUID IID = UUID.fromString("01F65968-A33F-4806-8300-A3DDB6B03A45");

	private SGWorld(int handle)
	{
		super(handle);
	}

	public static SGWorld fromHandle(int handle)
	{
		if (handle == 0)
			return null;
		else
			return new SGWorld(handle);
	}
}
