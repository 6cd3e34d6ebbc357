/*
 * Holds a photo's nullable name and URL, and implements Parcelable by hand so instances can be
 * written to a Parcel and rebuilt from it.
 */
package net.privilia.zhpg.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Photo(val name: String?, val url: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<Photo> {
        /**
         * Reads name before url, in the same order writeToParcel wrote them, and either may come
         * back null.
         */
        override fun createFromParcel(parcel: Parcel): Photo = Photo(parcel.readString(), parcel.readString())
        override fun newArray(size: Int): Array<Photo?> = arrayOfNulls(size)
    }
}
