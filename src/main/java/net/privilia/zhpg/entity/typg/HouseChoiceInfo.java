/*
 * Describes a housing-choice breakdown, all as strings mapped from the JSON keys shown. It has
 * five local values (suffixes 60 to 120 plus a total), six nearby values (suffixes 50 to 120 plus
 * a total), then house, storefront and overall prices. Instances come from Gson or the primary
 * constructor and travel through a Parcel as fourteen strings in declaration order. A Kotlin-style
 * default-argument constructor can also build one and leave the last three prices null on request.
 * No field is parsed or totalled here, so each total is whatever the source supplied.
 */
package net.privilia.zhpg.entity.typg;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class HouseChoiceInfo implements Parcelable {

    /**
     * Each local value is kept as the delivered string, so a null or empty entry is stored and
     * parcelled as is.
     */
    @SerializedName("jdaz60")
    private final String local60;

    @SerializedName("jdaz80")
    private final String local80;

    @SerializedName("jdaz100")
    private final String local100;

    @SerializedName("jdaz120")
    private final String local120;

    @SerializedName("jdxfhj")
    private final String localTotalArea;

    /**
     * The nearby group has one more entry than the local group because it starts at 50. As a
     * result, nearbyTotalArea is the eleventh value in parcel order, while localTotalArea is the
     * fifth.
     */
    @SerializedName("jjaz50")
    private final String nearby50;

    @SerializedName("jjaz60")
    private final String nearby60;

    @SerializedName("jjaz80")
    private final String nearby80;

    @SerializedName("jjaz100")
    private final String nearby100;

    @SerializedName("jjaz120")
    private final String nearby120;

    @SerializedName("jjxfhj")
    private final String nearbyTotalArea;

    /**
     * The three prices come after all the area values. They are the only fields the mask
     * constructor can force to null.
     */
    @SerializedName("residentialTotal")
    private final String houseTotalPrice;

    @SerializedName("surfacingTotal")
    private final String storefrontTotalPrice;

    @SerializedName("total")
    private final String totalPrice;

    public final String getHouseTotalPrice() {
        return houseTotalPrice;
    }

    public final String getLocal100() {
        return local100;
    }

    public final String getLocal120() {
        return local120;
    }

    public final String getLocal60() {
        return local60;
    }

    public final String getLocal80() {
        return local80;
    }

    public final String getLocalTotalArea() {
        return localTotalArea;
    }

    public final String getNearby100() {
        return nearby100;
    }

    public final String getNearby120() {
        return nearby120;
    }

    public final String getNearby50() {
        return nearby50;
    }

    public final String getNearby60() {
        return nearby60;
    }

    public final String getNearby80() {
        return nearby80;
    }

    public final String getNearbyTotalArea() {
        return nearbyTotalArea;
    }

    public final String getStorefrontTotalPrice() {
        return storefrontTotalPrice;
    }

    public final String getTotalPrice() {
        return totalPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public HouseChoiceInfo(String local60, String local80, String local100, String local120, String localTotalArea, String nearby50, String nearby60, String nearby80, String nearby100, String nearby120, String nearbyTotalArea, String houseTotalPrice, String storefrontTotalPrice, String totalPrice) {
        this.local60 = local60;
        this.local80 = local80;
        this.local100 = local100;
        this.local120 = local120;
        this.localTotalArea = localTotalArea;
        this.nearby50 = nearby50;
        this.nearby60 = nearby60;
        this.nearby80 = nearby80;
        this.nearby100 = nearby100;
        this.nearby120 = nearby120;
        this.nearbyTotalArea = nearbyTotalArea;
        this.houseTotalPrice = houseTotalPrice;
        this.storefrontTotalPrice = storefrontTotalPrice;
        this.totalPrice = totalPrice;
    }

    /**
     * Fourteen strings go out in field-declaration order, and createFromParcel reads fourteen back
     * into the primary constructor in the same sequence. Because every slot is a string, a swapped
     * pair would compile and run but put each value in the other's field.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(local60);
        parcel.writeString(local80);
        parcel.writeString(local100);
        parcel.writeString(local120);
        parcel.writeString(localTotalArea);
        parcel.writeString(nearby50);
        parcel.writeString(nearby60);
        parcel.writeString(nearby80);
        parcel.writeString(nearby100);
        parcel.writeString(nearby120);
        parcel.writeString(nearbyTotalArea);
        parcel.writeString(houseTotalPrice);
        parcel.writeString(storefrontTotalPrice);
        parcel.writeString(totalPrice);
    }

    // Default-argument constructor: set bits in the mask make the last three totals null.
    public HouseChoiceInfo(String local60, String local80, String local100, String local120, String localTotalArea, String nearby50, String nearby60, String nearby80, String nearby100, String nearby120, String nearbyTotalArea, String houseTotalPrice, String storefrontTotalPrice, String totalPrice, int mask, DefaultConstructorMarker marker) {
        // Mask bit 2048 (1 << 11) lines up with the twelfth parameter, houseTotalPrice, and 4096
        // and 8192 with the next two. For example, mask 6144 = 2048 + 4096 nulls the house and
        // storefront prices but keeps totalPrice, while mask 0 passes all fourteen values through.
        // Bits below 2048 are not tested, so the first eleven values always keep what the caller
        // passed. The marker argument is never read.
        this(local60, local80, local100, local120, localTotalArea, nearby50, nearby60, nearby80, nearby100, nearby120, nearbyTotalArea, (mask & 2048) != 0? null: houseTotalPrice, (mask & 4096) != 0? null: storefrontTotalPrice, (mask & 8192) != 0? null: totalPrice);
    }

    public static final Parcelable.Creator CREATOR = new HouseChoiceInfoCreator();

    public static final class HouseChoiceInfoCreator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Left-to-right argument evaluation makes these fourteen reads match the write order.
            // They feed the primary constructor, so no mask applies on this path.
            return new HouseChoiceInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new HouseChoiceInfo[size];
        }
    }
}
