/*
 * Parcelable model of one code, with the JSON key text mapped to content. Only that string is
 * parcelled, and it is read back with !!, so a null string throws. The companion is named CREATOR
 * so that Java sees the static field Parcel looks up.
 */
package net.privilia.zhpg.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FieldCode(
        @SerializedName("text")
        val content: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
    }

    companion object CREATOR : Parcelable.Creator<FieldCode> {
        override fun createFromParcel(`in`: Parcel): FieldCode = FieldCode(`in`.readString()!!)

        override fun newArray(size: Int): Array<FieldCode?>? = arrayOfNulls(size)
    }
}
