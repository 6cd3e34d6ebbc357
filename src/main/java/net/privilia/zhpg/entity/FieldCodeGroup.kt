/*
 * Parcelable group of FieldCode entries, read from the JSON keys text and children. The parcel
 * holds the name, then a flag for a non-null list, then the count and each FieldCode written
 * inline. createFromParcel reads these fields in the same order, so any change to the layout must
 * be made in both methods.
 */
package net.privilia.zhpg.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FieldCodeGroup(
        @SerializedName("text")
        val name: String,
        @SerializedName("children")
        val fieldCodes: List<FieldCode>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // A null list writes only flag 0 and reads back as null, so it stays distinct from an
        // empty list, which is written as flag 1 and count 0.
        if (fieldCodes != null) {
            parcel.writeInt(1)
            parcel.writeInt(fieldCodes.size)
            fieldCodes.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<FieldCodeGroup> {
        override fun createFromParcel(`in`: Parcel): FieldCodeGroup {
            val name = `in`.readString()!!
            // Any non-zero flag counts as a present list.
            val fieldCodes = if (`in`.readInt() != 0) {
                var count = `in`.readInt()
                ArrayList<FieldCode>(count).apply {
                    // With a count of 2, the loop reads two FieldCode entries in FieldCode's own
                    // layout and then stops at zero.
                    while (count != 0) {
                        add(FieldCode.createFromParcel(`in`))
                        --count
                    }
                }
            } else {
                null
            }
            return FieldCodeGroup(name, fieldCodes)
        }

        override fun newArray(size: Int): Array<FieldCodeGroup?>? = arrayOfNulls(size)
    }
}
