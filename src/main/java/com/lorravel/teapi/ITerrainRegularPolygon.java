package com.lorravel.teapi;

import java.util.UUID;

/**
 * ITerrainRegularPolygon 接口定义了规则多边形的属性和方法。
 */
public final class ITerrainRegularPolygon extends TEIUnknownHandle {

	/**
	 * 接口 ID。
	 */
	private static final UUID IID = UUID.fromString("18C939B5-D17E-4957-9E4B-5CA13834D074");

	/**
	 * The constructor is private so wrappers are made only through fromHandle, which never wraps a
	 * zero handle.
	 */
	private ITerrainRegularPolygon(int handle) {
		super(handle);
	}

	/**
	 * 将对象句柄转换为 ITerrainRegularPolygon。
	 *
	 * @param handle
	 *            对象句柄。
	 *
	 * @return 由给定的对象句柄构造的 Java 对象，如果句柄为 0，则返回 null。
	 */
	public static ITerrainRegularPolygon fromHandle(int handle) {
		// A zero handle is treated as "no object", so the caller gets null instead of a wrapper
		// around an unusable handle.
		if (handle == 0) {
			return null;
		}

		return new ITerrainRegularPolygon(handle);
	}

	/**
	 * 获取自定义参数信息。
	 *
	 * @param index
	 *            自定义信息索引号。
	 * @return 值。
	 */
	public Object GetParam(int index) {
		// Every accessor uses the same order: the disposal check runs before the handle is read,
		// then the native call, then the error check. Reordering would let a native failure go
		// unreported or hand a value from a failed call back to the caller.
		checkDisposed();
		Object value = NativeGetParam(this.getHandle(), index);
		// The native call reports failure separately from its return value, so the result is held
		// until this check passes. If it throws, the value is discarded.
		TEErrorHelper.ThrowExceptionOnError();
		return value;
	}

	/**
	 * 设置自定义参数信息。
	 *
	 * @param index
	 *            自定义信息索引号。
	 * @param param
	 *            值。
	 */
	public void SetParam(int index, Object param) {
		checkDisposed();
		NativeSetParam(this.getHandle(), index, param);
		TEErrorHelper.ThrowExceptionOnError();
	}

	/**
	 * 获取 ITerrainRegularPolygon 关联的 IAction。
	 *
	 * @return ITerrainRegularPolygon 关联的 IAction。
	 */
	public IAction getAction() {
		checkDisposed();
		// The native side returns a raw handle, and a zero handle becomes null through fromHandle.
		// Callers must therefore handle a null IAction when nothing is associated.
		IAction value = IAction.fromHandle(NativeGetAction(this.getHandle()));
		TEErrorHelper.ThrowExceptionOnError();
		return value;
	}

	/**
	 * 获取 ITerrainRegularPolygon 关联的 IAttachment。
	 *
	 * @return ITerrainRegularPolygon 关联的 IAttachment。
	 */
	public IAttachment getAttachment() {
		checkDisposed();
		// As with the other related-object getters, a zero handle from the native side yields null
		// rather than an IAttachment.
		IAttachment value = IAttachment.fromHandle(NativeGetAttachment(this.getHandle()));
		TEErrorHelper.ThrowExceptionOnError();
		return value;
	}

	/**
	 * 获取 ITerrainRegularPolygon 关联的 IFillStyle。
	 * 
	 * IFillStyle 为填充样式，用来设定多边形的颜色、填充模式等。
	 *
	 * @return ITerrainRegularPolygon 关联的 IFillStyle。
	 */
	public IFillStyle getFillStyle() {
		checkDisposed();
		IFillStyle value = IFillStyle.fromHandle(NativeGetFillStyle(this.getHandle()));
		TEErrorHelper.ThrowExceptionOnError();
		return value;
	}

	/**
	 * 获取 ITerrainRegularPolygon 的标示符。
	 *
	 * @return ITerrainRegularPolygon 的标示符。
	 */
	public String getID() {
		checkDisposed();
		String value = NativeGetID(this.getHandle());
		TEErrorHelper.ThrowExceptionOnError();
		return value;
	}

	/**
	 * 获取 ITerrainRegularPolygon 关联的 ILineStyle。
	 * 
	 * ILineStyle 为线型样式，用来设定多边形的外边框线的颜色和宽度等。
	 *
	 * @return ITerrainRegularPolygon 关联的 ILineStyle。
	 */
	public ILineStyle getLineStyle() {
		checkDisposed();
		ILineStyle value = ILineStyle.fromHandle(NativeGetLineStyle(this.getHandle()));
		TEErrorHelper.ThrowExceptionOnError();
		return value;
	}

	/**
	 * 获取 ITerrainRegularPolygon 关联的 IMessageObject。
	 *
	 * @return ITerrainRegularPolygon 关联的 IMessageObject。
	 */
	public IMessageObject getMessage() {
		checkDisposed();
		IMessageObject value = IMessageObject.fromHandle(NativeGetMessage(this.getHandle()));
		TEErrorHelper.ThrowExceptionOnError();
		return value;
	}

	/**
	 * 获取用来拟合圆的线段数。
	 *
	 * @return 用来拟合圆的线段数。
	 */
	public int getNumberOfSegments() {
		checkDisposed();
		// The segment count is returned as the native side reports it. No range is enforced in
		// Java, so any limits come only from the native error check.
		int value = NativeGetNumberOfSegments(this.getHandle());
		TEErrorHelper.ThrowExceptionOnError();
		return value;
	}

	/**
	 * 获取对象的类型。
	 *
	 * @return 对象的类型。
	 */
	public int getObjectType() {
		checkDisposed();
		int value = NativeGetObjectType(this.getHandle());
		TEErrorHelper.ThrowExceptionOnError();
		return value;
	}

	/**
	 * 获取 ITerrainRegularPolygon 的位置。
	 *
	 * @return ITerrainRegularPolygon 的位置。
	 */
	public IPosition getPosition() {
		checkDisposed();
		IPosition value = IPosition.fromHandle(NativeGetPosition(this.getHandle()));
		TEErrorHelper.ThrowExceptionOnError();
		return value;
	}

	/**
	 * 获取 ITerrainRegularPolygon 的半径。
	 *
	 * @return ITerrainRegularPolygon 的半径。
	 */
	public double getRadius() {
		checkDisposed();
		double value = NativeGetRadius(this.getHandle());
		TEErrorHelper.ThrowExceptionOnError();
		return value;
	}

	/**
	 * 获取对象是否在 TerraExplorer 场景导出时可以被导出。
	 *
	 * @return 如果对象在 TerraExplorer 场景导出时可以被导出，则为 true，否则为false。
	 */
	public boolean getSaveInFlyFile() {
		checkDisposed();
		boolean value = NativeGetSaveInFlyFile(this.getHandle());
		TEErrorHelper.ThrowExceptionOnError();
		return value;
	}

	/**
	 * 获取 ITerrainRegularPolygon 的父对象。
	 *
	 * @return ITerrainRegularPolygon 的父对象。
	 */
	public ITerrainObject getTerrain() {
		checkDisposed();
		ITerrainObject value = ITerrainObject.fromHandle(NativeGetTerrain(this.getHandle()));
		TEErrorHelper.ThrowExceptionOnError();
		return value;
	}

	/**
	 * 获取 ITerrainRegularPolygon 关联的 ITimeSpan。
	 *
	 * @return ITerrainRegularPolygon 关联的时间段。
	 */
	public ITimeSpan getTimeSpan() {
		checkDisposed();
		ITimeSpan value = ITimeSpan.fromHandle(NativeGetTimeSpan(this.getHandle()));
		TEErrorHelper.ThrowExceptionOnError();
		return value;
	}

	/**
	 * 获取 ITerrainRegularPolygon 关联的 ITooltip 对象。
	 *
	 * @return ITerrainRegularPolygon 关联的 ITooltip 对象。
	 */
	public ITooltip getTooltip() {
		checkDisposed();
		ITooltip value = ITooltip.fromHandle(NativeGetTooltip(this.getHandle()));
		TEErrorHelper.ThrowExceptionOnError();
		return value;
	}

	/**
	 * 获取 ITerrainRegularPolygon 关联的 ITreeItem。
	 *
	 * @return 树对象。
	 */
	public ITreeItem getTreeItem() {
		checkDisposed();
		ITreeItem value = ITreeItem.fromHandle(NativeGetTreeItem(this.getHandle()));
		TEErrorHelper.ThrowExceptionOnError();
		return value;
	}

	/**
	 * 获取 ITerrainRegularPolygon 的可视化管理对象。
	 *
	 * @return ITerrainRegularPolygon 的可视化管理对象。
	 */
	public IVisibility getVisibility() {
		checkDisposed();
		IVisibility value = IVisibility.fromHandle(NativeGetVisibility(this.getHandle()));
		TEErrorHelper.ThrowExceptionOnError();
		return value;
	}

	/**
	 * 设置用来拟合圆的线段数。
	 *
	 * @param numberOfSegments
	 *            用来拟合圆的线段数。
	 */
	public void setNumberOfSegments(int numberOfSegments) {
		checkDisposed();
		// The value is passed through without validation; zero, negative or very large counts are
		// accepted or rejected only by the native call.
		NativeSetNumberOfSegments(this.getHandle(), numberOfSegments);
		TEErrorHelper.ThrowExceptionOnError();
	}

	/**
	 * 设置 ITerrainRegularPolygon 的位置。
	 *
	 * @param position
	 *            ITerrainRegularPolygon 的位置。
	 */
	public void setPosition(IPosition position) {
		checkDisposed();
		// The position is passed as the Java object itself, not as its handle, unlike the getter,
		// which receives a handle and wraps it.
		NativeSetPosition(this.getHandle(), position);
		TEErrorHelper.ThrowExceptionOnError();
	}

	/**
	 * 设置 ITerrainRegularPolygon 的半径。
	 *
	 * @param radius
	 *            ITerrainRegularPolygon 的半径。
	 */
	public void setRadius(double radius) {
		checkDisposed();
		// No range check is made here, so a negative or non-finite radius reaches the native call
		// unchanged.
		NativeSetRadius(this.getHandle(), radius);
		TEErrorHelper.ThrowExceptionOnError();
	}

	/**
	 * 设置对象是否在 TerraExplorer 场景导出时可以被导出。
	 *
	 * @param saveInFlyFile
	 *            如果对象在 TerraExplorer 场景导出时可以被导出，则为 true，否则为false。
	 */
	public void setSaveInFlyFile(boolean saveInFlyFile) {
		checkDisposed();
		NativeSetSaveInFlyFile(this.getHandle(), saveInFlyFile);
		TEErrorHelper.ThrowExceptionOnError();
	}

	/**
	 * 获取自定义信息。
	 *
	 * @param key
	 *            自定义信息名字。
	 * @return 值。
	 */
	public String get_ClientData(String key) {
		checkDisposed();
		// The key is forwarded as given, including null. Any rules about missing keys are applied
		// on the native side and surface through the following error check.
		String value = NativeGetClientData(this.getHandle(), key);
		TEErrorHelper.ThrowExceptionOnError();
		return value;
	}

	/**
	 * 设置自定义信息。
	 *
	 * @param key
	 *            自定义信息名字。
	 * @param value
	 *            值。
	 */
	public void set_ClientData(String key, String value) {
		checkDisposed();
		NativeSetClientData(this.getHandle(), key, value);
		TEErrorHelper.ThrowExceptionOnError();
	}

	/**
	 * The native methods are static and take the handle explicitly, so every call depends on the
	 * handle read after the disposal check in the public method.
	 */
	private static native Object NativeGetParam(int handle, int index);

	private native static void NativeSetParam(int handle, int index, Object param);

	private native static int NativeGetAction(int handle);

	private native static int NativeGetAttachment(int handle);

	private native static int NativeGetFillStyle(int handle);

	private native static String NativeGetID(int handle);

	private native static int NativeGetLineStyle(int handle);

	private native static int NativeGetMessage(int handle);

	private native static int NativeGetNumberOfSegments(int handle);

	private native static void NativeSetNumberOfSegments(int handle, int numberOfSegments);

	private native static int NativeGetObjectType(int handle);

	private native static int NativeGetPosition(int handle);

	private native static void NativeSetPosition(int handle, IPosition position);

	private native static double NativeGetRadius(int handle);

	private native static void NativeSetRadius(int handle, double radius);

	private native static boolean NativeGetSaveInFlyFile(int handle);

	private native static void NativeSetSaveInFlyFile(int handle, boolean saveInFlyFile);

	private native static int NativeGetTerrain(int handle);

	private native static int NativeGetTimeSpan(int handle);

	private native static int NativeGetTooltip(int handle);

	private native static int NativeGetTreeItem(int handle);

	private native static int NativeGetVisibility(int handle);

	private static native String NativeGetClientData(int handle, String name);

	private native static void NativeSetClientData(int handle, String name, String value);

}
