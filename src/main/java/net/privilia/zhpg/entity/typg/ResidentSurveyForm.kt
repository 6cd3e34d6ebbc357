/*
 * Holds a resident survey form filled from JSON by Gson, with the short keys mapped onto
 * descriptive names. It includes the householder, the issue dates and areas of the land and house
 * cards, and the settlement situation and advice.
 */
package net.privilia.zhpg.entity.typg

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.util.Date

@Keep
data class ResidentSurveyForm(
        @SerializedName("houseHolder") val householder: Householder?,
        @SerializedName("zsz") val workGroup: String?,
        @SerializedName("tbsj") val createDate: Date?,
        @SerializedName("tdzzh") val landCardNumber: String?,
        @SerializedName("fczzh") val houseCardNumber: String?,
        @SerializedName("tdzfzsj") val landCardCreatedTime: Date?,
        @SerializedName("fczfzsj") val houseCardCreatedTime: Date?,
        @SerializedName("tdzmj") val landCertificatedArea: String?,
        @SerializedName("fczmj") val houseCertificatedArea: String?,
        @SerializedName("azqqk") val settlementSituation: String?,
        @SerializedName("tbyj") val advice: String?
)
