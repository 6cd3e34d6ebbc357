/*
 * Holds one beneficiary's house-choice record as Gson reads it from JSON, with each property bound
 * to its short wire key by @SerializedName.
 */
package net.privilia.zhpg.entity.typg

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Areas and prices stay strings exactly as sent; only the selection totals, prices and the two
 * ResettlementStrategy parts are nullable.
 */
@Keep
data class HouseChoiceForm(
    @SerializedName("bzsr")
    val beneficiary: String,
    @SerializedName("zstdmj")
    val landArea: String,
    @SerializedName("zszzfwmj")
    val residentialHouseArea: String,
    @SerializedName("zssyfwmj")
    val commercialHouseArea: String,
    @SerializedName("zgpmmj")
    val modifiedStorefrontArea: String,
    @SerializedName("kyzhdpmmjxj")
    val storefrontArea: String,
    @SerializedName("ldgdkxzazfmjhj")
    val selectableArea: String?,
    @SerializedName("ldsjxzazfmjhj")
    val selectedArea: String?,
    @SerializedName("azfjehj")
    val houseTotalPrice: String?,
    @SerializedName("azsypmjehj")
    val storefrontTotalPrice: String?,
    @SerializedName("jjaz")
    val nearby: ResettlementStrategy?,
    @SerializedName("jdaz")
    val local: ResettlementStrategy?,
)
