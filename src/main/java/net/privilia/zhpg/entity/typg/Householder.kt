/*
 * Holds one householder record that Gson decodes from the JSON keys named in @SerializedName, with
 * an optional list of FamilyMember entries; only name is declared non-null.
 */
package net.privilia.zhpg.entity.typg

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Householder(

    @SerializedName("thhName")
    val name: String,
    @SerializedName("thhPerson")
    val population: String?,
    @SerializedName("thhPhone")
    val phone: String?,
    @SerializedName("thhHouseNumber")
    val houseNumber: String?,
    @SerializedName("thhAddress")
    val address: String?,
    @SerializedName("families")
    val families: List<FamilyMember>?
)
