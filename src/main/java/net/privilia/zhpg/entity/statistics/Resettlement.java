/*
 * Immutable Parcelable record of three resettlement categories, whose field names call them local,
 * nearby and other. Each category has an area and an amount, and each of those is held both as a
 * double and as a preformatted string from the paired JSON key ending in Str. Gson fills the
 * twelve fields from their serialized names. writeToParcel writes the fields as alternating double
 * and string values in declaration order, and ResettlementCreator passes reads in that exact order
 * to the constructor. If either side is reordered, the doubles and strings fall out of line and
 * the record is rebuilt wrongly.
 */
package net.privilia.zhpg.entity.statistics;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class Resettlement implements Parcelable {

    /**
     * Each numeric field is followed by its text counterpart. The number can be used in arithmetic
     * while the string is shown as received, and nothing here keeps the two consistent.
     */
    @SerializedName("jdazmj")
    private final double localHouseArea;
    @SerializedName("jdazmjStr")
    private final String localHouseAreaText;
    @SerializedName("jdazje")
    private final double localHouseAmount;
    @SerializedName("jdazjeStr")
    private final String localHouseAmountText;
    @SerializedName("jjazmj")
    private final double nearbyHouseArea;
    @SerializedName("jjazmjStr")
    private final String nearbyHouseAreaText;
    @SerializedName("jjazje")
    private final double nearbyHouseAmount;
    @SerializedName("jjazjeStr")
    private final String nearbyHouseAmountText;
    @SerializedName("hbzfmj")
    private final double otherHouseArea;
    @SerializedName("hbzfmjStr")
    private final String otherHouseAreaText;
    @SerializedName("hbzfje")
    private final double otherHouseAmount;
    @SerializedName("hbzfjeStr")
    private final String otherHouseAmountText;

    /**
     * The parameters follow the declaration order of the fields, which is also the parcel order
     * that ResettlementCreator depends on.
     */
    public Resettlement(double localHouseArea, String localHouseAreaText, double localHouseAmount, String localHouseAmountText,
                        double nearbyHouseArea, String nearbyHouseAreaText, double nearbyHouseAmount, String nearbyHouseAmountText,
                        double otherHouseArea, String otherHouseAreaText, double otherHouseAmount, String otherHouseAmountText) {
        this.localHouseArea = localHouseArea;
        this.localHouseAreaText = localHouseAreaText;
        this.localHouseAmount = localHouseAmount;
        this.localHouseAmountText = localHouseAmountText;
        this.nearbyHouseArea = nearbyHouseArea;
        this.nearbyHouseAreaText = nearbyHouseAreaText;
        this.nearbyHouseAmount = nearbyHouseAmount;
        this.nearbyHouseAmountText = nearbyHouseAmountText;
        this.otherHouseArea = otherHouseArea;
        this.otherHouseAreaText = otherHouseAreaText;
        this.otherHouseAmount = otherHouseAmount;
        this.otherHouseAmountText = otherHouseAmountText;
    }

    public final double getLocalHouseArea() {
        return localHouseArea;
    }

    public final String getLocalHouseAreaText() {
        return localHouseAreaText;
    }

    public final double getLocalHouseAmount() {
        return localHouseAmount;
    }

    public final String getLocalHouseAmountText() {
        return localHouseAmountText;
    }

    public final double getNearbyHouseArea() {
        return nearbyHouseArea;
    }

    public final String getNearbyHouseAreaText() {
        return nearbyHouseAreaText;
    }

    public final double getNearbyHouseAmount() {
        return nearbyHouseAmount;
    }

    public final String getNearbyHouseAmountText() {
        return nearbyHouseAmountText;
    }

    public final double getOtherHouseArea() {
        return otherHouseArea;
    }

    public final String getOtherHouseAreaText() {
        return otherHouseAreaText;
    }

    public final double getOtherHouseAmount() {
        return otherHouseAmount;
    }

    public final String getOtherHouseAmountText() {
        return otherHouseAmountText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The order alternates double, string for local area, local amount, nearby area, nearby
        // amount, other area and other amount.
        parcel.writeDouble(localHouseArea);
        parcel.writeString(localHouseAreaText);
        parcel.writeDouble(localHouseAmount);
        parcel.writeString(localHouseAmountText);
        parcel.writeDouble(nearbyHouseArea);
        parcel.writeString(nearbyHouseAreaText);
        parcel.writeDouble(nearbyHouseAmount);
        parcel.writeString(nearbyHouseAmountText);
        parcel.writeDouble(otherHouseArea);
        parcel.writeString(otherHouseAreaText);
        parcel.writeDouble(otherHouseAmount);
        parcel.writeString(otherHouseAmountText);
    }

    public static final Creator CREATOR = new ResettlementCreator();


    public static final class ResettlementCreator implements Creator {

        @Override
        public Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // The arguments are evaluated from left to right, so each readDouble and readString
            // lines up with the matching write. Swapping any two would read a string's bytes as a
            // double.
            return new Resettlement(in.readDouble(), in.readString(), in.readDouble(), in.readString(), in.readDouble(), in.readString(),
                    in.readDouble(), in.readString(), in.readDouble(), in.readString(), in.readDouble(), in.readString());
        }

        @Override
        public Object[] newArray(int size) {
            return new Resettlement[size];
        }
    }


}
