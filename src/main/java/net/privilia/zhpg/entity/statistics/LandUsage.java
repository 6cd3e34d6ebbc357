/*
 * Immutable Parcelable entry with a label, an area string and a nullable numeric value, which Gson
 * maps from name, tdmjStr and tdmj. Because value is a boxed Double, writeToParcel writes an int
 * presence flag before the number. LandUsageCreator reads that flag to decide whether a double
 * follows.
 */
package net.privilia.zhpg.entity.statistics;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class LandUsage implements Parcelable {

    @SerializedName("name")
    private final String label;
    @SerializedName("tdmjStr")
    private final String area;
    @SerializedName("tdmj")
    private final Double value;

    public LandUsage(String label, String area, Double value) {
        this.label = label;
        this.area = area;
        this.value = value;
    }

    public final String getLabel() {
        return label;
    }

    public final Double getValue() {
        return value;
    }

    public final String getArea() {
        return area;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(label);
        parcel.writeString(area);
        // Writing the flag first lets a null value round-trip, for example null writes only 0
        // while 12.5 writes 1 and then 12.5.
        if (value != null) {
            parcel.writeInt(1);
            parcel.writeDouble(value);
        } else {
            parcel.writeInt(0);
        }
    }

    public static final Creator CREATOR = new LandUsageCreator();

    public static final class LandUsageCreator implements Creator {

        @Override
        public Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Reads the flag, and reads a double only when the flag is non-zero, so a 0 flag gives
            // a null value without taking any further bytes.
            return new LandUsage(in.readString(), in.readString(), in.readInt() != 0 ? in.readDouble() : null);
        }

        @Override
        public Object[] newArray(int size) {
            return new LandUsage[size];
        }

    }
}
