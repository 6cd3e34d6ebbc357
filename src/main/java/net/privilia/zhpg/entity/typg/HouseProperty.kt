/*
 * Holds one house record that Gson decodes from JSON, with each server key mapped to a readable
 * property by @SerializedName, and lets the record pass between Android components as a
 * Parcelable. All sixteen values, areas included, are kept as strings. writeToParcel writes them
 * in declaration order, and the Parcel constructor, reached through CREATOR.createFromParcel,
 * reads them back in that same order. Adding, removing or reordering a property therefore means
 * changing the primary constructor, the read list and the write list together.
 */
package net.privilia.zhpg.entity.typg

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class HouseProperty(
    val id: String,
    @SerializedName("thXcbh")
    val fieldCode: String?,
    @SerializedName("thHouseAddress")
    val address: String?,
    @SerializedName("thHouseNo")
    val registrationNumber: String?,
    @SerializedName("thXz")
    val propertyType: String?,
    @SerializedName("thHousetype")
    val houseStructure: String?,
    @SerializedName("thFzmj")
    val certificatedArea: String?,
    @SerializedName("thSelftype")
    val modifiedStructure: String?,
    @SerializedName("thSelfmj")
    val modifiedArea: String?,
    @SerializedName("thEdittype")
    val additionalStructure: String?,
    @SerializedName("thEditmj")
    val additionalArea: String?,
    @SerializedName("remarks")
    val remarks: String?,
    @SerializedName("thTdmj")
    val houseArea: String?,

    @SerializedName("thKjmj")
    val frameStructureArea: String?, // 框架结构 建筑面积
    @SerializedName("thHhmj")
    val compositeStructureArea: String?, // 混合结构 建筑面积
    @SerializedName("thZmmj")
    val masonryWoodStructureArea: String?, // 砖木结构 建筑面积
) : Parcelable {

    /**
     * Values are matched by position only, so this read order must mirror writeToParcel. The !! on
     * id makes a parcel whose first string is null throw NullPointerException here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!, // id
        parcel.readString(), // fieldCode
        parcel.readString(), // address
        parcel.readString(), // registrationNumber
        parcel.readString(), // propertyType
        parcel.readString(), // houseStructure
        parcel.readString(), // certificatedArea
        parcel.readString(), // modifiedStructure
        parcel.readString(), // modifiedArea
        parcel.readString(), // additionalStructure
        parcel.readString(), // additionalArea
        parcel.readString(), // remarks
        parcel.readString(), // houseArea
        parcel.readString(), // frameStructureArea
        parcel.readString(), // compositeStructureArea
        parcel.readString()  // masonryWoodStructureArea
    ) {}

    /**
     * flags is not consulted; writeString also accepts null, and the constructor reads such values
     * back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(fieldCode)
        parcel.writeString(address)
        parcel.writeString(registrationNumber)
        parcel.writeString(propertyType)
        parcel.writeString(houseStructure)
        parcel.writeString(certificatedArea)
        parcel.writeString(modifiedStructure)
        parcel.writeString(modifiedArea)
        parcel.writeString(additionalStructure)
        parcel.writeString(additionalArea)
        parcel.writeString(remarks)
        parcel.writeString(houseArea)
        parcel.writeString(frameStructureArea)
        parcel.writeString(compositeStructureArea)
        parcel.writeString(masonryWoodStructureArea)
    }

    /**
     * Zero means the parcel carries no file descriptors, since every value written is a string.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable needs a static field named CREATOR, and naming the companion object CREATOR makes
     * Kotlin expose it under that name.
     */
    companion object CREATOR : Parcelable.Creator<HouseProperty> {
        override fun createFromParcel(parcel: Parcel): HouseProperty {
            return HouseProperty(parcel)
        }

        /**
         * The array starts filled with nulls, matching the nullable element type.
         */
        override fun newArray(size: Int): Array<HouseProperty?> {
            return arrayOfNulls(size)
        }
    }
}
