/*
 * Holds one land survey form that Gson decodes, mapping server keys such as thzTdmj to readable
 * names. Areas arrive as strings, ownerName and certificatedArea are declared non-null, and image
 * holds the value under the url key.
 */
package net.privilia.zhpg.entity.typg

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class LandOwnershipSurveyForm(
    @SerializedName("realName")
    val ownerName: String,
    @SerializedName("phone")
    val ownerPhone: String?,
    @SerializedName("thzLandbh")
    val landCode: String?,
    @SerializedName("thzXz")
    val propertyType: String?,
    @SerializedName("thzTdmj")
    val measuredArea: String?,
    @SerializedName("thzFzmj")
    val certificatedArea: String,
    @SerializedName("thzLies")
    val location: String?,
    @SerializedName("thzFour")
    val boundary: String?,
    @SerializedName("url")
    val image: String?
)
