/*
 * Holds four payment amounts as strings from the JSON keys shown: assessment, resettlement,
 * management and the total payable. It round-trips them through a Parcel in constructor order. No
 * arithmetic is done, so total is stored as received rather than derived from the other three.
 */
package net.privilia.zhpg.entity.typg;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class PaymentInfo implements Parcelable {

    /**
     * 评估价
     */
    @SerializedName("assessment")
    private final String assessment;

    /**
     * 安置费
     */
    @SerializedName("resettlement")
    private final String resettlement;

    /**
     * 管理费
     */
    @SerializedName("management")
    private final String management;

    /**
     * 应付总金额
     */
    @SerializedName("totalPayment")
    private final String total;

    public final String getAssessment() {
        return assessment;
    }

    public final String getManagement() {
        return management;
    }

    public final String getResettlement() {
        return resettlement;
    }

    public final String getTotal() {
        return total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public PaymentInfo(String assessment, String resettlement, String management, String total) {
        this.assessment = assessment;
        this.resettlement = resettlement;
        this.management = management;
        this.total = total;
    }

    /**
     * The write order (assessment, resettlement, management, total) must match the four reads in
     * createFromParcel. All four are strings, so a mismatch would silently swap amounts rather
     * than fail.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(assessment);
        parcel.writeString(resettlement);
        parcel.writeString(management);
        parcel.writeString(total);
    }

    public static final Parcelable.Creator CREATOR = new PaymentInfoCreator();

    public static final class PaymentInfoCreator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            // Null strings written by writeToParcel come back as null here, so absent amounts
            // survive the round trip.
            Intrinsics.checkNotNullParameter(parcel, "in");
            return new PaymentInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new PaymentInfo[size];
        }
    }
}
