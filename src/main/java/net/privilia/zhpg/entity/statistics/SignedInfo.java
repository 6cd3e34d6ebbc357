/*
 * Immutable Parcelable record of an int index and three strings, groupName, info and leader, that
 * Gson maps from the keys of the same names. It also implements ClientParam. writeToParcel writes
 * the int first and then the three strings, and SignedInfoCreator reads them back in that same
 * sequence to rebuild the object.
 */
package net.privilia.zhpg.entity.statistics;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import app.model.ClientParam;

@Keep
public final class SignedInfo implements Parcelable, ClientParam {

    @SerializedName("index")
    private final int index;
    @SerializedName("groupName")
    private final String groupName;
    @SerializedName("info")
    private final String info;
    @SerializedName("leader")
    private final String leader;

    public SignedInfo(int index, String groupName, String info, String leader) {
        this.index = index;
        this.groupName = groupName;
        this.info = info;
        this.leader = leader;
    }

    public final int getIndex() {
        return index;
    }

    public final String getGroupName() {
        return groupName;
    }

    public final String getInfo() {
        return info;
    }

    public final String getLeader() {
        return leader;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The int goes first, so createFromParcel must call readInt before any readString.
        parcel.writeInt(index);
        parcel.writeString(groupName);
        parcel.writeString(info);
        parcel.writeString(leader);
    }

    public static final Creator CREATOR = new SignedInfoCreator();

    public static final class SignedInfoCreator implements Creator {

        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // The reads are evaluated from left to right, giving index, groupName, info and leader
            // in the same order that writeToParcel wrote them.
            return new SignedInfo(in.readInt(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new SignedInfo[size];
        }
    }


}
