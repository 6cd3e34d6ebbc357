/*
 * Top-level statistics payload that Gson fills by mapping each short JSON key to one section
 * object or to a list of entries.
 */
package net.privilia.zhpg.entity.statistics

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Response(
    @SerializedName("qytj")
    val summary: Summary,
    @SerializedName("zsgk")
    val expropriation: Expropriation,
    @SerializedName("qqzb")
    val orderInfo: OrderInfo,
    @SerializedName("tdxzs")
    val landUsage: ArrayList<LandUsage>,
    @SerializedName("pgaz")
    val resettlement: Resettlement,
    @SerializedName("qygks")
    val signedInfoList: ArrayList<SignedInfo>
)
