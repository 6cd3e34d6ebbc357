/*
 * Immutable Parcelable holding six statistics strings that Gson maps from the keys qyzs, jrqy,
 * qyze, jrqyje, qymjzs and jrqymj. The fields come in three pairs, for order count, amount and
 * area, and each pair has a total value and a filtered value. They stay as raw strings, with no
 * parsing or validation, so a missing key leaves its field null and it travels through the parcel
 * as null. writeToParcel writes the strings in declaration order, and SummaryCreator reads them
 * back positionally in that order. Adding or reordering a field therefore means changing the
 * constructor, writeToParcel and createFromParcel together.
 */
package net.privilia.zhpg.entity.statistics;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class Summary implements Parcelable {

    @SerializedName("qyzs")
    private final String totalOrderCount;
    @SerializedName("jrqy")
    private final String filteredOrderCount;
    @SerializedName("qyze")
    private final String totalAmountCount;
    @SerializedName("jrqyje")
    private final String filteredAmountCount;
    @SerializedName("qymjzs")
    private final String totalAreaCount;
    @SerializedName("jrqymj")
    private final String filteredAreaCount;

    public Summary(String totalOrderCount, String filteredOrderCount, String totalAmountCount, String filteredAmountCount, String totalAreaCount, String filteredAreaCount) {
        this.totalOrderCount = totalOrderCount;
        this.filteredOrderCount = filteredOrderCount;
        this.totalAmountCount = totalAmountCount;
        this.filteredAmountCount = filteredAmountCount;
        this.totalAreaCount = totalAreaCount;
        this.filteredAreaCount = filteredAreaCount;
    }

    public final String getTotalOrderCount() {
        return totalOrderCount;
    }

    public final String getFilteredOrderCount() {
        return filteredOrderCount;
    }

    public final String getTotalAmountCount() {
        return totalAmountCount;
    }

    public final String getFilteredAmountCount() {
        return filteredAmountCount;
    }

    public final String getTotalAreaCount() {
        return totalAreaCount;
    }

    public final String getFilteredAreaCount() {
        return filteredAreaCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The write order must match both the constructor's parameter order and the read order in
        // SummaryCreator, because all six values are strings and a mismatch would go undetected.
        parcel.writeString(totalOrderCount);
        parcel.writeString(filteredOrderCount);
        parcel.writeString(totalAmountCount);
        parcel.writeString(filteredAmountCount);
        parcel.writeString(totalAreaCount);
        parcel.writeString(filteredAreaCount);
    }

    public static final Creator CREATOR = new SummaryCreator();

    public static final class SummaryCreator implements Creator {

        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Six reads evaluated from left to right fill the constructor's parameters in the same
            // order that writeToParcel wrote them.
            return new Summary(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new Summary[size];
        }
    }


}
