/*
 * Holds optional lng, lat and height values, an optional wkt string and a floor number, parsed by
 * Gson with height taken from the key alt, and made Parcelable. CREATOR reads the fields back in
 * the order writeToParcel writes them.
 */
package net.privilia.zhpg.entity.typg

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GeoEntity(
  @SerializedName("lng") val lng: Double?,
  @SerializedName("lat") val lat: Double?,
  @SerializedName("alt") val height: Double?,
  @SerializedName("wkt") val wkt: String?,
  @SerializedName("floor") val floor: Int,
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<GeoEntity> {
      override fun createFromParcel(parcel: Parcel): GeoEntity {
        return GeoEntity(
          if (parcel.readInt() != 0) parcel.readDouble() else null,
          if (parcel.readInt() != 0) parcel.readDouble() else null,
          if (parcel.readInt() != 0) parcel.readDouble() else null,
          parcel.readString(),
          parcel.readInt(),
        )
      }

      override fun newArray(size: Int): Array<GeoEntity?> {
        return arrayOfNulls(size)
      }
    }
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Each nullable value is preceded by 1 when present and 0 when null
    if (lng != null) {
      parcel.writeInt(1)
      parcel.writeDouble(lng)
    } else {
      parcel.writeInt(0)
    }
    if (lat != null) {
      parcel.writeInt(1)
      parcel.writeDouble(lat)
    } else {
      parcel.writeInt(0)
    }
    if (height != null) {
      parcel.writeInt(1)
      parcel.writeDouble(height)
    } else {
      parcel.writeInt(0)
    }
    // writeString records null itself, so wkt needs no flag; floor is non-null and is written
    // bare.
    parcel.writeString(wkt)
    parcel.writeInt(floor)
  }
}
