/*
 * Holds order statistics for three stages (measured, confirmed and signed), each as a count, a
 * nullable area string and a proportion. Gson fills it from short JSON keys, and it moves between
 * Android components as a Parcelable.
 */
package net.privilia.zhpg.entity.statistics

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class OrderInfo(
    @SerializedName("orderCount1")
    val measuredOrderCount: Int,
    @SerializedName("area1")
    val measuredArea: String?,
    @SerializedName("ratio1")
    val measuredProportion: Double,
    @SerializedName("orderCount2")
    val confirmedOrderCount: Int,
    @SerializedName("area2")
    val confirmedArea: String?,
    @SerializedName("ratio2")
    val confirmedProportion: Double,
    @SerializedName("orderCount3")
    val signedOrderCount: Int,
    @SerializedName("area3")
    val signedArea: String?,
    @SerializedName("ratio3")
    val signedProportion: Double
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the nine fields in declaration order. createFromParcel reads them back by position,
     * so both sequences must stay identical or values land in the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(measuredOrderCount)
        dest.writeString(measuredArea)
        dest.writeDouble(measuredProportion)
        dest.writeInt(confirmedOrderCount)
        dest.writeString(confirmedArea)
        dest.writeDouble(confirmedProportion)
        dest.writeInt(signedOrderCount)
        dest.writeString(signedArea)
        dest.writeDouble(signedProportion)
    }

    companion object {
        @JvmField
        val CREATOR =  object : Parcelable.Creator<OrderInfo> {
            override fun createFromParcel(parcel: Parcel): OrderInfo {
                // The arguments follow the write order. A null area written by writeString comes
                // back as null from readString.
                return OrderInfo(parcel.readInt(), parcel.readString(), parcel.readDouble(), parcel.readInt(), parcel.readString(), parcel.readDouble(), parcel.readInt(), parcel.readString(), parcel.readDouble())
            }

            override fun newArray(size: Int): Array<OrderInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
