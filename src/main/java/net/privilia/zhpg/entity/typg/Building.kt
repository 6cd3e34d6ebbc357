/*
 * Holds an optional list of GeoEntity houses read from JSON and carries it through a Parcel.
 * writeToParcel writes a presence flag, then the count, then each house in turn. BuildingCreator
 * reads them back in that same order, so a change to one side must be made on the other too.
 */
package net.privilia.zhpg.entity.typg

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Building(
    @field:SerializedName("houses") val houses: List<GeoEntity>?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Building> = BuildingCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        houses?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {
                it.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
    }

    class BuildingCreator : Parcelable.Creator<Building> {

        override fun createFromParcel(parcel: Parcel): Building {
            // A null list writes only the flag 0, while an empty list writes 1 and then 0, so null
            // and empty stay different after reading.
            val houses: List<GeoEntity>? = if (parcel.readInt() != 0) {
                List<GeoEntity>(parcel.readInt()) {
                    GeoEntity.CREATOR.createFromParcel(parcel)
                }
            } else null

            return Building(houses)
        }

        override fun newArray(size: Int): Array<Building?> {
            return arrayOfNulls<Building>(size)
        }
    }


}
