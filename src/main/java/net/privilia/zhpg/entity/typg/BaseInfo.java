/*
 * Holds one record's basic details (a code, an integer step, the owner's name and ID number, house
 * and land areas, address and a URL), filled from JSON by the SerializedName keys and passed
 * between Android components as a Parcelable. writeToParcel and the nested creator move the fields
 * through a Parcel in one fixed order, which is also the constructor's parameter order. The step
 * is the only non-string value, and getTodoStatus also reads it.
 */
package net.privilia.zhpg.entity.typg;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class BaseInfo implements Parcelable {

    @SerializedName("xcbh")
    private final String fieldCode;

    @SerializedName("flag1")
    private final int step;

    @SerializedName("name")
    private final String ownerName;

    @SerializedName("idCardNo")
    private final String idCardNumber;

    @SerializedName("houseArea")
    private final String houseArea;

    @SerializedName("zdArea")
    private final String landArea;

    @SerializedName("address")
    private final String address;

    @SerializedName("url")
    private final String url;

    public final String getAddress() {
        return address;
    }

    public final String getFieldCode() {
        return fieldCode;
    }

    public final String getHouseArea() {
        return houseArea;
    }

    public final String getIdCardNumber() {
        return idCardNumber;
    }

    public final String getLandArea() {
        return landArea;
    }

    public final String getOwnerName() {
        return ownerName;
    }

    public final int getStep() {
        return step;
    }

    /**
     * The text comes from CollectionOrder, which receives the stored step. A null context throws
     * here, before that lookup runs.
     */
    public final String getTodoStatus(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return CollectionOrder.Companion.resolveTodoStatus(context, step);
    }

    public final String getUrl() {
        return url;
    }

    /**
     * Zero means the parcel carries no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public BaseInfo(String fieldCode, int step, String ownerName, String idCardNumber, String houseArea, String landArea, String address, String url) {
        this.fieldCode = fieldCode;
        this.step = step;
        this.ownerName = ownerName;
        this.idCardNumber = idCardNumber;
        this.houseArea = houseArea;
        this.landArea = landArea;
        this.address = address;
        this.url = url;
    }

    /**
     * The eight fields are written in the exact order that createFromParcel reads them. Reordering
     * or adding a field on only one side shifts every later value, so step would be read from a
     * string slot. A null string is written and read back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(fieldCode);
        parcel.writeInt(step);
        parcel.writeString(ownerName);
        parcel.writeString(idCardNumber);
        parcel.writeString(houseArea);
        parcel.writeString(landArea);
        parcel.writeString(address);
        parcel.writeString(url);
    }

    public static final Parcelable.Creator CREATOR = new BaseInfoCreator();

    public static final class BaseInfoCreator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Java evaluates arguments left to right, so these reads run in the constructor's
            // parameter order, which matches the write order.
            return new BaseInfo(parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new BaseInfo[size];
        }
    }
}
