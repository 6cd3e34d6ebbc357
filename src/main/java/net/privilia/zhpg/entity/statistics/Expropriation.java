/*
 * Immutable Parcelable holder for three statistics strings that Gson maps from the keys wcclts,
 * wczdmjStr and wcfwmjStr. The strings are kept as they arrive, so any of them may be null.
 * writeToParcel writes the three strings in field order. ExpropriationCreator reads them back into
 * the constructor in that same order, so the two methods must change together.
 */
package net.privilia.zhpg.entity.statistics;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class Expropriation implements Parcelable {

    @SerializedName("wcclts")
    private final String measuredOrderCount;
    @SerializedName("wczdmjStr")
    private final String measuredLandArea;
    @SerializedName("wcfwmjStr")
    private final String measuredHouseArea;

    public Expropriation(String measuredOrderCount, String measuredLandArea, String measuredHouseArea) {
        this.measuredOrderCount = measuredOrderCount;
        this.measuredLandArea = measuredLandArea;
        this.measuredHouseArea = measuredHouseArea;
    }

    public final String getMeasuredOrderCount() {
        return measuredOrderCount;
    }

    public final String getMeasuredLandArea() {
        return measuredLandArea;
    }

    public final String getMeasuredHouseArea() {
        return measuredHouseArea;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(measuredOrderCount);
        parcel.writeString(measuredLandArea);
        parcel.writeString(measuredHouseArea);
    }


    public static final Creator CREATOR = new ExpropriationCreator();


    public static final class ExpropriationCreator implements Creator {

        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Java evaluates arguments from left to right, so the three reads map back to the
            // order measuredOrderCount, measuredLandArea, measuredHouseArea used by writeToParcel.
            return new Expropriation(in.readString(), in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new Expropriation[size];
        }
    }


}
