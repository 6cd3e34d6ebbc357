/*
 * Binder interface for three status callbacks, each carrying a single int. Stub is the receiving
 * side: its constructor attaches itself under the descriptor, and onTransact checks the interface
 * token, reads the int and passes it to the listener of the ListenerStub it belongs to. Proxy is
 * the sending side: each method writes the token and the int into a pooled Parcel, performs a
 * blocking transact with the matching code, reads back any exception and recycles both parcels.
 * The codes and descriptor used by Proxy and Stub must stay in step.
 */
package app.permission;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * 权限校验回调的 Binder 接口。
 */
public interface PermissionVerifierCallback extends IInterface {

	void onStatusReset(int status) throws RemoteException;

	void onStatusChanged(int status) throws RemoteException;

	/**
	 * Unlike the other two methods this one declares no checked exception, yet Proxy still lets a
	 * RemoteException escape from it unchecked.
	 */
	void onStatusFailed(int reason) /*不声明 RemoteException，远端异常原样抛出*/;

	abstract class Stub extends Binder implements PermissionVerifierCallback {
		private static final String DESCRIPTOR = "net.privilia.zhpg.permission.IPermissionVerifierCallback";

		/**
		 * Codes are numbered up from FIRST_CALL_TRANSACTION in declaration order: reset, changed,
		 * failed.
		 */
		static final int TRANSACTION_onStatusReset = IBinder.FIRST_CALL_TRANSACTION;
		static final int TRANSACTION_onStatusChanged = IBinder.FIRST_CALL_TRANSACTION + 1;
		static final int TRANSACTION_onStatusFailed = IBinder.FIRST_CALL_TRANSACTION + 2;
		/**
		 * Zero means a two-way call, so transact blocks until the receiver replies, which is what
		 * lets readException report the outcome.
		 */
		public static final int DEFAULT_FLAGS = 0;

		@Override
		public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws RemoteException {
			final String descriptor = DESCRIPTOR;
			switch (code) {
				case TRANSACTION_onStatusReset: {
					// enforceInterface compares the token the caller wrote with this descriptor
					// and throws SecurityException if they differ.
					data.enforceInterface(descriptor);
					final int status = data.readInt();
					((PermissionCallback.ListenerStub) this).listener.onStatusReset(status);
					// Writing no exception lets the Proxy's readException return normally.
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_onStatusChanged: {
					data.enforceInterface(descriptor);
					final int status = data.readInt();
					((PermissionCallback.ListenerStub) this).listener.onStatusChanged(status);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_onStatusFailed: {
					data.enforceInterface(descriptor);
					final int reason = data.readInt();
					((PermissionCallback.ListenerStub) this).listener.onStatusFailed(reason);
					reply.writeNoException();
					return true;
				}
				// Answers the framework's descriptor query with this interface's name.
				case INTERFACE_TRANSACTION: {
					reply.writeString(descriptor);
					return true;
				}
			}
			// Any other code falls through to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		@Override
		public android.os.IBinder asBinder() {
			return this;
		}


		public static class Proxy implements PermissionVerifierCallback {
			public IBinder remote;
			public Proxy(IBinder remote) {
				this.remote = remote;
			}
			@Override
			public void onStatusReset(int status) throws RemoteException {
				final String descriptor = DESCRIPTOR;
				android.os.Parcel data = android.os.Parcel.obtain();
				android.os.Parcel reply = android.os.Parcel.obtain();
				try {
					data.writeInterfaceToken(descriptor);
					data.writeInt(status);
					if (!this.remote.transact(TRANSACTION_onStatusReset, data, reply, DEFAULT_FLAGS)) {
						// call transact return false.
					}
					// readException rethrows an exception the receiver wrote into the reply, or
					// returns normally after writeNoException.
					reply.readException();
				}
				finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void onStatusChanged(int status) throws RemoteException {
				final String descriptor = DESCRIPTOR;
				android.os.Parcel data = android.os.Parcel.obtain();
				android.os.Parcel reply = android.os.Parcel.obtain();
				try {
					data.writeInterfaceToken(descriptor);
					data.writeInt(status);
					if (!this.remote.transact(TRANSACTION_onStatusChanged, data, reply, DEFAULT_FLAGS)) {
						// call transact return false.
					}
					reply.readException();
				}
				finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void onStatusFailed(int reason) {
				final String descriptor = DESCRIPTOR;
				android.os.Parcel data = android.os.Parcel.obtain();
				android.os.Parcel reply = android.os.Parcel.obtain();
				try {
					data.writeInterfaceToken(descriptor);
					data.writeInt(reason);
					if (!this.remote.transact(TRANSACTION_onStatusFailed, data, reply, DEFAULT_FLAGS)) {
						// call transact return false.
					}
					reply.readException();
				}
				catch (RemoteException exception) {
					// 不经声明地继续抛出
					throw rethrow(exception);
				}
				finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public IBinder asBinder() {
				return remote;
			}

			@SuppressWarnings("unchecked")
			private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
				// The cast to T is erased, so the checked exception is thrown unchanged without a
				// throws clause being required; the RuntimeException return type only lets callers
				// write throw.
				throw (T) thrown;
			}
		}

	}

}
