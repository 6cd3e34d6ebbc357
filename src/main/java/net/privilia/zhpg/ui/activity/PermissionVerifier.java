/*
 * Runs a sequence of permission groups for a caller, in order, and reports each outcome through
 * the PermissionCallback parcelled into the launch intent. startIfPermissionsMissing starts the
 * activity only when some non-empty group lacks a permission. requestRunnable asks for
 * getRequests()[requestIndex] with request code requestIndex + 1000. A full grant advances the
 * index and reposts the runnable, a denial shows a toast and ends with 1001, and running past the
 * end ends with 1000. The static activeSessionId lets only one instance work at a time: onCreate
 * claims it with the instance's start time and onDestroy releases it.
 */
package net.privilia.zhpg.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import pub.devrel.easypermissions.EasyPermissions;

import app.model.permission.PermissionRequest;
import app.permission.PermissionCallback;

import net.privilia.zhpg.App;
import net.privilia.zhpg.df.R;

/**
 * 用于申请权限的不可见Activity
 *
 */
public final class PermissionVerifier extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
	public static final PermissionVerifier companion = null;
	/** Callers reach the static members through this name as well. */
	public static final PermissionVerifier instance = null;
	/**
	 * 0 means no session is running; otherwise it holds the startTime of the instance that owns
	 * the slot. It is static, so it is shared by all instances in the process.
	 */
	public static final AtomicLong activeSessionId = new AtomicLong(0);
	/**
	 * First read in onCreate and fixed after that, so onDestroy compares against the same
	 * millisecond value that was used to claim the slot.
	 */
	public final kotlin.Lazy startTime = kotlin.LazyKt.lazy(TimestampSupplier.instance);

	public final kotlin.Lazy requests = kotlin.LazyKt.lazy(new RequestsSupplier());
	public final kotlin.Lazy callback = kotlin.LazyKt.lazy(new CallbackSupplier());

	/**
	 * Position in getRequests() of the group being asked. Example: with two groups, index 0 asks
	 * with code 1000, index 1 asks with 1001, and index 2 finishes with result 1000.
	 */
	public int requestIndex = 0;
	/**
	 * Built without a looper argument, so it uses the looper of the thread that constructs the
	 * activity, and posted runs execute there.
	 */
	public final Handler handler = new Handler();
	public final Runnable requestRunnable = new Runnable() {
		@Override
		public final void run() {
			// Reached with the index past the end either after every group is granted or straight
			// away for an empty request list.
			if (requestIndex < getRequests().size()) {
				PermissionRequest request = getRequests().get(requestIndex);
				// grantFlags is used as a string resource id here, for the rationale, and again as
				// the toast text on denial.
				String mRationale = getString(request.grantFlags);
				int requestCode = requestIndex + 1000;
				String[] permissionArray = Arrays.copyOf(request.permissions, request.permissions.length);
				// EasyPermissions asks with its own rationale text when mRationale is null. When every
				// permission is already held, no prompt is shown. A result with every entry 0 (granted)
				// is dispatched at once.
				EasyPermissions.requestPermissions(PermissionVerifier.this, mRationale, requestCode, permissionArray);
				return;
			}
			finishWithResult(1000);
		}
	};

	private final class RequestsSupplier extends Lambda implements Function0 {
		@Override
		public final Object invoke() {
			// Nulls in the parcelled list are dropped, so requestIndex counts only real requests.
			// A missing extra gives an empty list.
			Iterable it = PermissionVerifier.this.getIntent().getParcelableArrayListExtra("REQUESTS");
			if (it != null) {
				Intrinsics.checkNotNullParameter(it, "$this$filterNotNullTo");
				List destination = new ArrayList();
				for (Object element : it) {
					if (element != null) {
						destination.add(element);
					}
				}
				return destination;
			}
			return Collections.emptyList();
		}

		RequestsSupplier() {
			super(0);
		}
	}

	private final class CallbackSupplier extends Lambda implements Function0 {
		@Override
		public final Object invoke() {
			// Null when the extra is absent; each caller in this class checks for null before
			// using it.
			return (PermissionCallback) PermissionVerifier.this.getIntent().getParcelableExtra("CALLBACK");
		}

		CallbackSupplier() {
			super(0);
		}
	}

	/**
	 * Hands the result code to the callback's onStatusFailed when a callback exists. The finally
	 * block calls finish() even when the remote call throws RemoteException.
	 */
	public final void finishWithResult(int result) {
		try {
			// lets the RemoteException handler below compile
			if (false) {
				throw (RemoteException) null;
			}
            PermissionCallback callback = getCallback();
            if (callback != null) {
                callback.callback.onStatusFailed(result);
            }
        } catch (RemoteException e) {
			e.printStackTrace();
		} finally {
			finish();
		}
	}

	public final PermissionCallback getCallback() {
		return (PermissionCallback) callback.getValue();
	}

	public final List<PermissionRequest> getRequests() {
		return (List<PermissionRequest>) requests.getValue();
	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {
		Intrinsics.checkNotNullParameter(perms, "perms");
		// A result for any code other than the current group's is ignored.
		if (requestIndex + 1000 != requestCode) {
			return;
		}
		PermissionRequest request = getRequests().get(requestIndex);
		// The step advances only when every permission in the group is held; otherwise this
		// returns without moving the index.
		if (!EasyPermissions.hasPermissions(this, request.permissions)) {
			return;
		}
		requestIndex += 1;
		
		try {
			PermissionCallback callback = getCallback();
			if (callback != null) {
				// Reports the granted group by its own requestCode, not the 1000-based code sent
				// to EasyPermissions.
				callback.callback.onStatusReset(request.requestCode);
			}
		} catch (RemoteException e) {
			// On a remote failure the activity closes without asking further groups and without
			// sending a final result code.
			e.printStackTrace();
			finish();
			return;
		}
		// The next group is asked on a later turn of the handler's looper, not inside this
		// callback.
		handler.post(requestRunnable);
	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		Intrinsics.checkNotNullParameter(perms, "perms");
		if (requestIndex + 1000 != requestCode) {
			return;
		}
		PermissionRequest request = getRequests().get(requestIndex);
		int permissionRequestCode = request.requestCode;
		try {
			PermissionCallback callback = getCallback();
			if (callback != null) {
				callback.callback.onStatusChanged(permissionRequestCode);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
			finish();
		}
		// The denied group's grantFlags resource is shown as a long toast through the application
		// context.
		int message = request.grantFlags;
		App emptyApp = App.emptyApp;
		Context context = App.instance;
		Intrinsics.checkNotNull(context);
		Toast.makeText(context, context.getString(message), Toast.LENGTH_LONG).show();
		// One denied group ends the whole sequence, so later groups are never asked.
		finishWithResult(1001);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Only the current group's code goes to EasyPermissions; any other code ends the session
		// with 1003.
		if (requestIndex + 1000 == requestCode) {
			EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
		} else {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
			finishWithResult(1003);
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Swaps 0 for this instance's start time. If another instance holds the slot (for example
		// t1), the swap fails, and this instance ends with 1002 before asking anything.
		if (!activeSessionId.compareAndSet(0, ((Number) startTime.getValue()).longValue())) {
			finishWithResult(1002);
			return;
		}
		requestRunnable.run();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		AtomicLong atomic = activeSessionId;
		long startTime = ((Number) this.startTime.getValue()).longValue();
		// Clears the slot only while it still holds this instance's own time, so a rejected second
		// instance cannot release the first one's claim.
		atomic.compareAndSet(startTime, 0);
	}

	/**
	 * Groups with an empty permission array are skipped in the check but still passed along. The
	 * first group with a missing permission starts the activity with all groups and returns true.
	 * If nothing is missing, onStatusFailed(1000) is called directly and false is returned.
	 */
	public static final boolean startIfPermissionsMissing(Context context, PermissionCallback mCallback, PermissionRequest... mRequests) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(mCallback, "callback");
		Intrinsics.checkNotNullParameter(mRequests, "requests");
		for (PermissionRequest request : mRequests) {
			String[] permissions = request.permissions;
			if (!(permissions.length == 0) && !EasyPermissions.hasPermissions(context, Arrays.copyOf(permissions, permissions.length))) {
				Intent intent = new Intent(context, PermissionVerifier.class);
				intent.putExtra("CALLBACK", mCallback);
				intent.putParcelableArrayListExtra("REQUESTS", CollectionsKt.arrayListOf((PermissionRequest[]) Arrays.copyOf(mRequests, mRequests.length)));
				context.startActivity(intent);
				return true;
			}
		}
		mCallback.callback.onStatusFailed(1000);
		return false;
	}

	public static final boolean request(Context context, PermissionCallback mCallback, PermissionRequest... mRequests) {
		return startIfPermissionsMissing(context, mCallback, mRequests);
	}
}
