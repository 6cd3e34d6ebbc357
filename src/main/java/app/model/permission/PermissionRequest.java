/*
 * Parcelable holder for a request code, an array of permission names and an int of flags, so a
 * request can travel in a Bundle or Intent. writeToParcel writes request code, names, flags in
 * that order, and createFromParcel reads them back in the same order, so the two methods must
 * change together. CREATOR is the static field Android looks up to rebuild instances.
 */
package app.model.permission;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionRequest implements Parcelable {
    public final int requestCode;
    public final String[] permissions;
    public final int grantFlags;

    public PermissionRequest(int requestCode, String[] permissions, int grantFlags) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        this.requestCode = requestCode;
        // The array is kept by reference, not copied.
        this.permissions = permissions;
        this.grantFlags = grantFlags;
    }


    @Override
    public int describeContents() {
        // 0: the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "parcel");
        dest.writeInt(this.requestCode);
        dest.writeStringArray(this.permissions);
        dest.writeInt(this.grantFlags);
    }

    public static final class ParcelCreator implements Parcelable.Creator<PermissionRequest> {
        public ParcelCreator(DefaultConstructorMarker marker) {}

        @Override // android.os.Parcelable.Creator
        public PermissionRequest createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String[] permissions;
            // Java evaluates arguments left to right, so the reads follow the write order; a null
            // array read back becomes an empty array, so permissions is never null here.
            return new PermissionRequest(parcel.readInt(),
                    (permissions = parcel.createStringArray()) == null ? new String[0] : permissions,
                    parcel.readInt());
        }

        @Override // android.os.Parcelable.Creator
        public PermissionRequest[] newArray(int size) {
            return new PermissionRequest[size];
        }
    }

	public static final ParcelCreator CREATOR = new ParcelCreator(null);
}
