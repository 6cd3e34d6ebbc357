/*
 * Bundles an optional list of buildings with an optional land shape, parsed by Gson from the keys
 * houses and zd and made Parcelable. writeToParcel and CREATOR must use the parcel in the same
 * order: the buildings flag, count and entries, then the land flag and entry.
 */
package net.privilia.zhpg.entity.typg

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

@Keep
data class GeoEntities(
  @SerializedName("houses") val buildings: List<Building>?,
  @SerializedName("zd") val land: GeoEntity?,
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<GeoEntities> {
      // Reads back exactly what writeToParcel wrote, so for two buildings and no land the parcel
      // holds 1, 2, both buildings, then 0.
      override fun createFromParcel(parcel: Parcel): GeoEntities {
        return GeoEntities(
          if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            val buildings = ArrayList<Building>(size)
            repeat(size) {
              buildings.add(Building.CREATOR.createFromParcel(parcel) as Building)
            }
            buildings
          } else {
            null
          },
          if (parcel.readInt() != 0) GeoEntity.CREATOR.createFromParcel(parcel) else null
        )
      }

      override fun newArray(size: Int): Array<GeoEntities?> {
        return arrayOfNulls(size)
      }
    }
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Each nullable value is preceded by 1 when present and 0 when null
    if (buildings != null) {
      parcel.writeInt(1)
      parcel.writeInt(buildings.size)
      for (building in buildings) {
        building.writeToParcel(parcel, 0)
      }
    } else {
      parcel.writeInt(0)
    }
    if (land != null) {
      parcel.writeInt(1)
      land.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
  }
}
