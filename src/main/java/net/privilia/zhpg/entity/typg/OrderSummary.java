/*
 * Bundles one order's sections into a single object mapped from the JSON keys shown and passed as
 * a Parcelable: base info, owner, collection areas, housing choice, compensation mode and amounts,
 * a management value and payment. base is required: the constructor rejects null, and
 * writeToParcel writes it without a presence marker. Every other section may be null. Each nested
 * Parcelable is preceded by an int flag (1 present, 0 absent) that the creator reads before
 * deciding whether to rebuild it. The two plain strings go through writeString directly.
 */
package net.privilia.zhpg.entity.typg;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class OrderSummary implements Parcelable {

    @SerializedName("personData")
    private final BaseInfo base;

    @SerializedName("personInfo")
    private final PersonInfo owner;

    @SerializedName("levyArea")
    private final CollectionAreaInfo collection;

    @SerializedName("equitySwap")
    private final HouseChoiceInfo choice;

    @SerializedName("mode")
    private final String compensationMode;

    @SerializedName("expropriation")
    private final CompensationInfo compensation;

    @SerializedName("managementMoney")
    private final String management;

    @SerializedName("allocatedInfo")
    private final PaymentInfo payment;

    public final BaseInfo getBase() {
        return base;
    }

    public final HouseChoiceInfo getChoice() {
        return choice;
    }

    public final CollectionAreaInfo getCollection() {
        return collection;
    }

    public final CompensationInfo getCompensation() {
        return compensation;
    }

    public final String getCompensationMode() {
        return compensationMode;
    }

    public final String getManagement() {
        return management;
    }

    public final PersonInfo getOwner() {
        return owner;
    }

    public final PaymentInfo getPayment() {
        return payment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only base is checked, and a null base throws here. The other seven arguments are stored as
     * given, null included.
     */
    public OrderSummary(BaseInfo base, PersonInfo personInfo, CollectionAreaInfo collectionAreaInfo, HouseChoiceInfo houseChoiceInfo, String compensationMode, CompensationInfo compensationInfo, String management, PaymentInfo paymentInfo) {
        Intrinsics.checkNotNullParameter(base, "base");
        this.base = base;
        this.owner = personInfo;
        this.collection = collectionAreaInfo;
        this.choice = houseChoiceInfo;
        this.compensationMode = compensationMode;
        this.compensation = compensationInfo;
        this.management = management;
        this.payment = paymentInfo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // No flag precedes base, so the reader always expects its eight values first. Calling
        // writeToParcel on a null base would throw instead of writing a marker.
        base.writeToParcel(parcel, 0);
        PersonInfo personInfo = owner;
        // Every optional section follows the same pattern. For example, an absent owner and a
        // present collection write 0, then 1 followed by the collection's six strings.
        if (personInfo != null) {
            parcel.writeInt(1);
            personInfo.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        CollectionAreaInfo collectionAreaInfo = collection;
        if (collectionAreaInfo != null) {
            parcel.writeInt(1);
            collectionAreaInfo.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        HouseChoiceInfo houseChoiceInfo = choice;
        if (houseChoiceInfo != null) {
            parcel.writeInt(1);
            houseChoiceInfo.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        // These plain strings need no flag, because writeString and readString already carry null
        // through.
        parcel.writeString(compensationMode);
        CompensationInfo compensationInfo = compensation;
        if (compensationInfo != null) {
            parcel.writeInt(1);
            compensationInfo.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(management);
        PaymentInfo paymentInfo = payment;
        if (paymentInfo != null) {
            parcel.writeInt(1);
            paymentInfo.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
    }

    public static final Parcelable.Creator CREATOR = new OrderSummaryCreator();

    public static final class OrderSummaryCreator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Arguments are evaluated left to right, so each readInt flag is consumed just before
            // the section it guards, exactly matching the write sequence. A 0 flag skips that
            // section's creator and passes null. Moving any argument would desynchronise every
            // read after it.
            return new OrderSummary((BaseInfo) BaseInfo.CREATOR.createFromParcel(parcel), parcel.readInt() != 0 ? (PersonInfo) PersonInfo.CREATOR.createFromParcel(parcel): null, parcel.readInt() != 0 ? (CollectionAreaInfo) CollectionAreaInfo.CREATOR.createFromParcel(parcel): null, parcel.readInt() != 0 ? (HouseChoiceInfo) HouseChoiceInfo.CREATOR.createFromParcel(parcel): null, parcel.readString(), parcel.readInt() != 0 ? (CompensationInfo) CompensationInfo.CREATOR.createFromParcel(parcel): null, parcel.readString(), parcel.readInt() != 0 ? (PaymentInfo) PaymentInfo.CREATOR.createFromParcel(parcel): null);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new OrderSummary[size];
        }
    }
}
