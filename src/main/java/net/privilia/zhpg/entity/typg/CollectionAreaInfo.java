/*
 * Carries six area values for a collection record as strings mapped from the JSON keys shown:
 * land, certificated, rest, and three structure types. It copies them through a Parcel to pass
 * them between components. The constructor, writeToParcel and the nested creator all use the same
 * field order, and that shared order is what brings each value of a parcelled instance back into
 * its own slot. No value is parsed or checked, so empty or null strings pass through unchanged.
 */
package net.privilia.zhpg.entity.typg;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class CollectionAreaInfo implements Parcelable {

    /**
     * Areas are kept as the server's strings, not numbers, so any arithmetic or formatting is left
     * to callers.
     */
    @SerializedName("levyLandArea")
    private final String landArea;

    @SerializedName("hasCardArea")
    private final String certificatedArea;

    @SerializedName("noCardArea")
    private final String restArea;

    @SerializedName("frameworkArea")
    private final String frameStructureArea;

    @SerializedName("hybridArea")
    private final String compositeStructureArea;

    @SerializedName("brickWoodArea")
    private final String masonryWoodStructureArea;

    public final String getCertificatedArea() {
        return certificatedArea;
    }

    public final String getCompositeStructureArea() {
        return compositeStructureArea;
    }

    public final String getFrameStructureArea() {
        return frameStructureArea;
    }

    public final String getLandArea() {
        return landArea;
    }

    public final String getMasonryWoodStructureArea() {
        return masonryWoodStructureArea;
    }

    public final String getRestArea() {
        return restArea;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public CollectionAreaInfo(String landArea, String certificatedArea, String restArea, String frameStructureArea, String compositeStructureArea, String masonryWoodStructureArea) {
        this.landArea = landArea;
        this.certificatedArea = certificatedArea;
        this.restArea = restArea;
        this.frameStructureArea = frameStructureArea;
        this.compositeStructureArea = compositeStructureArea;
        this.masonryWoodStructureArea = masonryWoodStructureArea;
    }

    /**
     * The write order is landArea, certificatedArea, restArea, frameStructureArea,
     * compositeStructureArea, then masonryWoodStructureArea. createFromParcel must read them back
     * in exactly this sequence, because all six are strings and a swap would go unnoticed.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(landArea);
        parcel.writeString(certificatedArea);
        parcel.writeString(restArea);
        parcel.writeString(frameStructureArea);
        parcel.writeString(compositeStructureArea);
        parcel.writeString(masonryWoodStructureArea);
    }

    public static final Parcelable.Creator CREATOR = new CollectionAreaInfoCreator();

    public static final class CollectionAreaInfoCreator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            return new CollectionAreaInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new CollectionAreaInfo[size];
        }
    }
}
