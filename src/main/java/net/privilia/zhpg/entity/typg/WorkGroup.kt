/*
 * Holds a work group's name, read from JSON by Gson, and lets it travel between Android components
 * as a Parcelable.
 */
package net.privilia.zhpg.entity.typg

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class WorkGroup(
        @SerializedName("name") val name: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A single string is written, so the name, even when null, round-trips through readString
        // in createFromParcel.
        dest.writeString(this.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WorkGroup?> = object : Parcelable.Creator<WorkGroup?> {
            override fun createFromParcel(source: Parcel): WorkGroup {
                // The name is read back as nullable, matching the nullable constructor parameter.
                return WorkGroup(source.readString())
            }

            override fun newArray(size: Int): Array<WorkGroup?> {
                return arrayOfNulls(size)
            }
        }
    }
}
