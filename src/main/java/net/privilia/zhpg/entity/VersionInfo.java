/*
 * Immutable update descriptor that Gson fills from JSON keys and that Android can pass between
 * components as a Parcelable. isValid decides whether the described build should be offered: it
 * compares version with the installed version code 28 and then checks, in a fixed order, that
 * versionName, updateInfo and url are non-empty and that size is positive. writeToParcel and the
 * private Parcel constructor must keep the same field order, because CREATOR rebuilds instances by
 * reading back exactly what was written.
 */
package net.privilia.zhpg.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.common.CommonUtils;

@Keep
public final class VersionInfo implements Parcelable {


    @SerializedName("version")
    private final long version;
    @SerializedName("versionName")
    private final String versionName;
    @SerializedName("force")
    private final boolean force;
    @SerializedName("updateInfo")
    private final String updateInfo;
    @SerializedName("url")
    private final String url;
    @SerializedName("md5")
    private final String md5;
    @SerializedName("size")
    private final long size;

    /**
     * Rejects a null versionName, updateInfo or url by throwing, while md5 may be null.
     */
    public VersionInfo(long version, String versionName, boolean force, String updateInfo, String url, String md5, long size) {
        Intrinsics.checkNotNullParameter(versionName, "versionName");
        Intrinsics.checkNotNullParameter(updateInfo, "updateInfo");
        Intrinsics.checkNotNullParameter(url, "url");
        this.version = version;
        this.versionName = versionName;
        this.force = force;
        this.updateInfo = updateInfo;
        this.url = url;
        this.md5 = md5;
        this.size = size;
    }

    public final long getVersion() {
        return version;
    }

    public final String getVersionName() {
        return versionName;
    }

    public final boolean getForce() {
        return force;
    }

    public final String getUpdateInfo() {
        return updateInfo;
    }

    public final String getUrl() {
        return url;
    }

    public final String getMd5() {
        return md5;
    }

    public final long getSize() {
        return size;
    }

    /**
     * Returns true only for a newer version whose descriptive fields are all present. For example,
     * version 28 returns false without logging, version 27 logs "Current version[28] > 27" and
     * returns false, and version 29 with size 0 logs "New version size is unknown".
     */
    public final boolean isValid() {
        // Version code of the installed build
        long currentVersion = 28;
        if (version <= currentVersion) {
            // An equal version is the normal "already up to date" case, so only an older one is
            // logged.
            if (version < currentVersion) {
                CommonUtils.logError("AppUpdate", new StringBuilder("Current version[").append(currentVersion).append("] > ").append(version).toString());
            }
            return false;
        } else {
            // The checks run in sequence and stop at the first failure, so only one reason is
            // logged even when several fields are empty.
            String error = null;
            if (versionName.length() == 0) {
                error = "No version info";
            } else if (updateInfo.length() == 0) {
                error = "No update info";
            } else if (url.length() == 0) {
                error = "Cannot fetch this version";
            } else if (size > 0) {
                return true;
            } else {
                error = "New version size is unknown";
            }
            CommonUtils.logError("AppUpdate", error);
            return false;
        }
    }

    /**
     * Reads in the same order that writeToParcel writes. A null versionName, updateInfo or url
     * becomes "" so that the length checks in isValid can run, but md5 is left as it was read and
     * can be null.
     */
    private VersionInfo(Parcel parcel) {
        version = parcel.readLong();
        String str = parcel.readString();
        versionName = str == null ? "" : str;
        // writeToParcel writes 1 or 0 here, and any non-zero byte is read back as true.
        force = parcel.readByte() != ((byte) 0);
        String str2 = parcel.readString();
        updateInfo = str2 == null ? "" : str2;
        String str3 = parcel.readString();
        url = str3 == null ? "" : str3;
        md5 = parcel.readString();
        size = parcel.readLong();
    }

    /**
     * Ignores the marker argument and only gives CREATOR access to the private Parcel constructor.
     */
    public VersionInfo(Parcel parcel, DefaultConstructorMarker marker) {
        this(parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeLong(version);
        parcel.writeString(versionName);
        parcel.writeByte(force ? (byte) 1 : (byte) 0);
        parcel.writeString(updateInfo);
        parcel.writeString(url);
        parcel.writeString(md5);
        parcel.writeLong(size);
    }

    public static final class VersionInfoCreator implements Creator {
        public VersionInfoCreator(DefaultConstructorMarker marker) {

        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new VersionInfo(parcel, null);
        }

        @Override
        public Object[] newArray(int i) {
            return new VersionInfo[i];
        }
    }

    /**
     * Static CREATOR field that the Parcelable mechanism looks up to rebuild VersionInfo objects
     * and arrays.
     */
    public static final VersionInfoCreator CREATOR = new VersionInfoCreator(null);


}
