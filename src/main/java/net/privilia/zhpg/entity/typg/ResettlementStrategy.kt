/*
 * Holds one resettlement strategy parsed from JSON by Gson, with each property taking its JSON key
 * from @SerializedName rather than its Kotlin name. Every property is nullable, so a key missing
 * from the JSON leaves that property null. All figures arrive as strings except the floor, which
 * is an Int. The companion supplies fixed floor numbers and five house area values as compile-time
 * constants.
 */
package net.privilia.zhpg.entity.typg

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResettlementStrategy(

    @SerializedName("xzazdbzsfwmj")
    val availableArea: String?,

    @SerializedName("housingPlacement")
    val resettlementHouseSelectableArea: String?,

    @SerializedName("storefront")
    val resettlementStorefrontSelectableArea: String?,

    @SerializedName("count1")
    val resettlementHouseCount1: String?,

    @SerializedName("hj1")
    val resettlementHouseTotalArea1: String?,

    @SerializedName("count2")
    val resettlementHouseCount2: String?,

    @SerializedName("hj2")
    val resettlementHouseTotalArea2: String?,

    @SerializedName("count3")
    val resettlementHouseCount3: String?,

    @SerializedName("hj3")
    val resettlementHouseTotalArea3: String?,

    @SerializedName("count4")
    val resettlementHouseCount4: String?,

    @SerializedName("hj4")
    val resettlementHouseTotalArea4: String?,

    @SerializedName("count5")
    val resettlementHouseCount5: String?,

    @SerializedName("hj5")
    val resettlementHouseTotalArea5: String?,

    @SerializedName("azfxj")
    val resettlementHouseTotalArea: String?,

    @SerializedName("storefrontArea")
    val storefrontArea: String?,

    @SerializedName("floor")
    val commercialFloor: Int?,

    @SerializedName("azfjsdj1")
    val resettlementHouseOutOfRangeUnitPrice1: String?,

    @SerializedName("azfjsmj1")
    val resettlementHouseOutOfRangeArea1: String?,

    @SerializedName("azfjsje1")
    val resettlementHouseOutOfRangePrice1: String?,

    @SerializedName("azfjsdj2")
    val resettlementHouseOutOfRangeUnitPrice2: String?,

    @SerializedName("azfjsmj2")
    val resettlementHouseOutOfRangeArea2: String?,

    @SerializedName("azfjsje2")
    val resettlementHouseOutOfRangePrice2: String?,

    @SerializedName("azpmjsdj")
    val resettlementStorefrontOutOfRangeUnitPrice: String?,

    @SerializedName("azpmfjsmj")
    val resettlementStorefrontOutOfRangeArea: String?,

    @SerializedName("azpmfjsje")
    val resettlementStorefrontOutOfRangePrice: String?,
) {

    // Const values are inlined at each use site when compiled, so any code that uses them must be
    // recompiled after one changes.
    companion object {
        /**
         * These floor values share the Int type of commercialFloor, so they can be compared with
         * it directly.
         */
        const val FIRST_FLOOR = 1
        const val SECOND_FLOOR = 2
        /**
         * The five house area values rise from 50 to 120: first by 10, then by 20 at each step.
         */
        const val RESETTLEMENT_HOUSE_AREA1 = 50
        const val RESETTLEMENT_HOUSE_AREA2 = 60
        const val RESETTLEMENT_HOUSE_AREA3 = 80
        const val RESETTLEMENT_HOUSE_AREA4 = 100
        const val RESETTLEMENT_HOUSE_AREA5 = 120
    }

}
