package net.privilia.zhpg.entity.typg;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import h0.e.b.v.b;

import j0.p.b.i;

/**
 * Area breakdown for one record, kept as text. Nothing here parses the values or checks that the
 * parts add up to any total.
 */
@Keep
public final class CollectionAreaInfo implements Parcelable {

    @b("levyLandArea")
    private final String landArea;

    @b("hasCardArea")
    private final String certificatedArea;

    @b("noCardArea")
    private final String restArea;

    @b("frameworkArea")
    private final String frameStructureArea;

    @b("hybridArea")
    private final String compositeStructureArea;

    @b("brickWoodArea")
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
     * Six strings are written in field order, and the creator reads them back in that order. All
     * fields share one type, so a swapped pair would still load without error but land in the
     * wrong fields.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        i.e(parcel, "parcel");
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
            i.e(parcel, "in");
            // The argument order is the read order and must stay identical to writeToParcel.
            return new CollectionAreaInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new CollectionAreaInfo[size];
        }
    }
}
