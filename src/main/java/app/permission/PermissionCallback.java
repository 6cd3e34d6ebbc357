/*
 * Lets a status callback cross process boundaries inside a Parcel as a strong binder. The sending
 * side builds it from a Listener, which ListenerStub wraps in a local binder object. writeToParcel
 * writes that binder, and CREATOR reads it back on the receiving side and wraps it again. There
 * the binder is used directly when it is the same-process object, and otherwise through a Proxy
 * that turns each call into a transaction.
 */
package app.permission;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 对{@link PermissionVerifierCallback}的 Parcelable 封装
 */
public final class PermissionCallback implements Parcelable {

	public final PermissionVerifierCallback callback;

	public PermissionCallback(android.os.IBinder callback, DefaultConstructorMarker marker) {
		// queryLocalInterface returns the attached object only when the binder lives in this
		// process and was attached under this exact descriptor, so the string must match the one
		// Stub attaches with.
		final IInterface local = callback.queryLocalInterface("net.privilia.zhpg.permission.IPermissionVerifierCallback");
		this.callback = (local instanceof PermissionVerifierCallback) ?
				(PermissionVerifierCallback) local :
				new PermissionVerifierCallback.Stub.Proxy(callback);
	}

	public PermissionCallback(final Listener listener) {
		this.callback = new ListenerStub(listener);
	}


	public static final PermissionCallbackCreator CREATOR = new PermissionCallbackCreator(null);

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		// Only the binder is written; createFromParcel rebuilds the callback from it alone.
		parcel.writeStrongBinder(this.callback.asBinder());
	}


	/**
	 * @see PermissionVerifierCallback#onStatusFailed(int)
	 * @see PermissionVerifierCallback#onStatusChanged(int)
	 * @see PermissionVerifierCallback#onStatusReset(int)
	 */
	public interface Listener {

		void onStatusReset(int flags);

		void onStatusChanged(int flags);

		void onStatusFailed(int reason);

	}


	public static final class PermissionCallbackCreator implements Creator {
		public PermissionCallbackCreator(DefaultConstructorMarker marker) {
		}

		@Override
		public Object createFromParcel(Parcel parcel) {
			final android.os.IBinder binder = parcel.readStrongBinder();
			// A null binder in the parcel yields null rather than a wrapper around nothing.
			return binder == null ? null : new PermissionCallback(binder, null);
		}

		@Override
		public Object[] newArray(int i) {
			return new PermissionCallback[i];
		}
	}


	public static final class ListenerStub extends PermissionVerifierCallback.Stub {

		public final Listener listener;
		public ListenerStub(final Listener listener) {
			this.listener = listener;
		}

		@Override
		public void onStatusReset(int flags) {
			listener.onStatusReset(flags);
		}

		@Override
		public void onStatusChanged(int flags) {
			listener.onStatusChanged(flags);
		}

		@Override
		public void onStatusFailed(int reason) {
			listener.onStatusFailed(reason);
		}

	}

}
