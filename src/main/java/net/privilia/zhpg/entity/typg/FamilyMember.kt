/*
 * Gson-bound household member record. The JSON key work fills organization, and only name is
 * declared non-null.
 */
package net.privilia.zhpg.entity.typg

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class FamilyMember(
    @field:SerializedName("name") val name: String,
    @field:SerializedName("relationship") val relationship: String?,
    @field:SerializedName("age") val age: String?,
    @field:SerializedName("marriage") val marriage: String?,
    @field:SerializedName("sex") val sex: String?,
    @field:SerializedName("work") val organization: String?,
    @field:SerializedName("address") val address: String?
)
