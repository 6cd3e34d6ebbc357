/*
 * Describes a user that Gson parses, mapping the key idCardNo to idCardNumber. It implements
 * Parcelable by writing the type int, then the five nullable strings in declaration order.
 */
package net.privilia.zhpg.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class User(
    val type: Int,
    var password: String?,
    val phone: String?,
    val realName: String?,
    val address: String?,
    @field:SerializedName("idCardNo")
    val idCardNumber: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(password)
        parcel.writeString(phone)
        parcel.writeString(realName)
        parcel.writeString(address)
        parcel.writeString(idCardNumber)
    }

    companion object CREATOR : Parcelable.Creator<User> {
        /**
         * Reads the int first, then the five strings in the order writeToParcel wrote them. The
         * constructor is positional, so reordering either side puts strings into the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel): User = User(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }
}
