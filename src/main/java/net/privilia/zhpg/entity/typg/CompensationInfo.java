/*
 * Holds six compensation amounts as strings from the JSON keys shown: land, house, decoration,
 * additions, subsidies and the overall total. It moves them through a Parcel. totalPrice is stored
 * as received, and nothing here sums the parts or checks them against it. writeToParcel and the
 * nested creator share one field order, so the constructor's parameter order is also the parcel
 * layout.
 */
package net.privilia.zhpg.entity.typg;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class CompensationInfo implements Parcelable {

    /**
     * Amounts stay exactly as delivered, so callers decide how to parse or display them, and a
     * null amount stays null.
     */
    @SerializedName("landCompensation")
    private final String landTotalPrice;

    @SerializedName("houseCompensation")
    private final String houseTotalPrice;

    @SerializedName("decorateCompensation")
    private final String decorationTotalPrice;

    @SerializedName("tagCompensation")
    private final String additionsTotalPrice;

    @SerializedName("comprehensiveCompensation")
    private final String subsidiesTotalPrice;

    @SerializedName("totalCompensation")
    private final String totalPrice;

    public final String getAdditionsTotalPrice() {
        return additionsTotalPrice;
    }

    public final String getDecorationTotalPrice() {
        return decorationTotalPrice;
    }

    public final String getHouseTotalPrice() {
        return houseTotalPrice;
    }

    public final String getLandTotalPrice() {
        return landTotalPrice;
    }

    public final String getSubsidiesTotalPrice() {
        return subsidiesTotalPrice;
    }

    public final String getTotalPrice() {
        return totalPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public CompensationInfo(String landTotalPrice, String houseTotalPrice, String decorationTotalPrice, String additionsTotalPrice, String subsidiesTotalPrice, String totalPrice) {
        this.landTotalPrice = landTotalPrice;
        this.houseTotalPrice = houseTotalPrice;
        this.decorationTotalPrice = decorationTotalPrice;
        this.additionsTotalPrice = additionsTotalPrice;
        this.subsidiesTotalPrice = subsidiesTotalPrice;
        this.totalPrice = totalPrice;
    }

    /**
     * The six amounts are written in constructor order, and createFromParcel reads six strings
     * back in the same order. Inserting a field in only one of the two would misassign every
     * amount after it without raising any error.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(landTotalPrice);
        parcel.writeString(houseTotalPrice);
        parcel.writeString(decorationTotalPrice);
        parcel.writeString(additionsTotalPrice);
        parcel.writeString(subsidiesTotalPrice);
        parcel.writeString(totalPrice);
    }

    public static final Parcelable.Creator CREATOR = new CompensationInfoCreator();

    public static final class CompensationInfoCreator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            // The "in" label only names the parameter in the exception thrown when the parcel is
            // null.
            Intrinsics.checkNotNullParameter(parcel, "in");
            return new CompensationInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new CompensationInfo[size];
        }
    }
}
