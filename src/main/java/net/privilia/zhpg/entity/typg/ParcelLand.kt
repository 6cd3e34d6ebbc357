/*
 * Holds one land parcel record, with Gson's SerializedName mapping the JSON keys onto readable
 * property names, and lets it travel between Android components as a Parcelable. writeToParcel
 * writes all nine fields as strings, and CREATOR rebuilds the object by reading them back in that
 * same order.
 */
package net.privilia.zhpg.entity.typg

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from renaming or removing the class, which Gson's reflection relies
 * on.
 */
@Keep
data class ParcelLand(
        val id: String,
        @SerializedName("thzXcbh") val fieldCode: String?,
        @SerializedName("thzLandbh") val landCode: String?,
        @SerializedName("thzLies") val location: String?,
        @SerializedName("thzXz") val propertyType: String?,
        @SerializedName("thzTdmj") val measuredArea: String?,
        @SerializedName("thzFzmj") val certificatedArea: String?,
        @SerializedName("remarks") val remarks: String?,
        @SerializedName("thzZbq") val wkt: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the contract with createFromParcel. Adding, removing or reordering a
     * field here needs the same change there, or values land in the wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.fieldCode)
        dest.writeString(this.landCode)
        dest.writeString(this.location)
        dest.writeString(this.propertyType)
        dest.writeString(this.measuredArea)
        dest.writeString(this.certificatedArea)
        dest.writeString(this.remarks)
        dest.writeString(this.wkt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelLand?> = object : Parcelable.Creator<ParcelLand?> {
            override fun createFromParcel(source: Parcel): ParcelLand {
                // Each argument is one positional read, so the sequence mirrors writeToParcel.
                // Only the id read is asserted non-null, to match the non-null constructor
                // parameter.
                return ParcelLand(source.readString()!!, source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString())
            }

            override fun newArray(size: Int): Array<ParcelLand?> {
                return arrayOfNulls(size)
            }
        }
    }
}
