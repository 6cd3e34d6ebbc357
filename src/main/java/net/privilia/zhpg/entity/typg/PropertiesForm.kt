/*
 * Holds one property record as Gson reads it from JSON, with each field matched to the key in its
 * SerializedName. PropertiesForm carries owner and address text, a land-use block, three house
 * lists, additions, subsidies and a summary totals block, and each part is a nested data class.
 * Every measurement stays a String, so nothing here parses or adds numbers. The totals block is
 * private and is read only through the flattening getters at the bottom.
 */
package net.privilia.zhpg.entity.typg

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PropertiesForm(
    @field:SerializedName("cqr")
    val owner: String?,
    @field:SerializedName("address")
    val address: String?,
    @field:SerializedName("land")
    val landUseRight: LandUseRight?,
    @field:SerializedName("selfBuildingHouses")
    val selfBuiltHouses: List<House>?,
    @field:SerializedName("unitHouses")
    val collectiveHouses: List<House>?,
    @field:SerializedName("businessHouses")
    val commercialHouses: List<House>?,
    @field:SerializedName("houseTotal")
    private val totalArea: TotalArea?,
    @field:SerializedName("additions")
    val additions: List<Addition>?,
    @field:SerializedName("subsidies")
    val subsidies: List<Subsidy>?
) {
    /**
     * Land-use figures for the record. Every field is nullable, so a key missing from the JSON
     * leaves null instead of failing deserialization.
     */
    @Keep
    data class LandUseRight(
        @field:SerializedName("tdmj")
        val measuredArea: String?,
        @field:SerializedName("yzmj")
        val certificatedArea: String?,
        @field:SerializedName("wzmj")
        val restArea: String?,
        @field:SerializedName("tdxz")
        val type: String?,
        @field:SerializedName("crdbcsl")
        val leasedLandCompensatedArea: String?,
        @field:SerializedName("hbdbcsl")
        val transferredLandCompensatedArea: String?,
        @field:SerializedName("zzydggjsydbcsl")
        val publicLandCompensatedArea: String?,
        @field:SerializedName("ggjsydbcsl")
        val publicLandArea: String?
    )

    /**
     * One entry in any of the three house lists. The code and type fields are nullable, while the
     * four area fields are declared non-null.
     */
    @Keep
    data class House(
        @field:SerializedName("zsfh")
        val code: String?,
        @field:SerializedName("fwjg")
        val type: String?,
        @field:SerializedName("mj")
        val area: String,
        @field:SerializedName("yzmj")
        val certificatedArea: String,
        @field:SerializedName("zgpmmj")
        val modifiedArea: String,
        @field:SerializedName("jjxjmj")
        val additionalArea: String
    )

    /**
     * One subsidy line. Count and price are kept as raw strings, and neither is computed from the
     * other.
     */
    @Keep
    data class Subsidy(
        @field:SerializedName("bzx")
        val name: String?,
        @field:SerializedName("sl")
        val count: String?,
        @field:SerializedName("bz")
        val remarks: String?,
        @field:SerializedName("je")
        val price: String?
    )

    /**
     * Per-category sums, with four figures for each of the three house categories. They follow the
     * same order as the area fields in House.
     */
    @Keep
    data class TotalArea(
        @field:SerializedName("zjfmjhj")
        val selfBuiltHouseTotalArea: String,
        @field:SerializedName("zjfyzmjhj")
        val selfBuiltHouseTotalCertificatedArea: String,
        @field:SerializedName("zjfzgpmmjhj")
        val selfBuiltHouseTotalModifiedArea: String,
        @field:SerializedName("zjfjjxjmjhj")
        val selfBuiltHouseTotalAdditionalArea: String,
        @field:SerializedName("dwfmjhj")
        val collectiveHouseTotalArea: String,
        @field:SerializedName("dwfyzmjhj")
        val collectiveHouseTotalCertificatedArea: String,
        @field:SerializedName("dwfzgpmmjhj")
        val collectiveHouseTotalModifiedArea: String,
        @field:SerializedName("dwfjjxjmjhj")
        val collectiveHouseTotalAdditionalArea: String,
        @field:SerializedName("syfmjhj")
        val commercialHouseTotalArea: String,
        @field:SerializedName("syfyzmjhj")
        val commercialHouseTotalCertificatedArea: String,
        @field:SerializedName("syfzgpmmjhj")
        val commercialHouseTotalModifiedArea: String,
        @field:SerializedName("syfjjxjmjhj")
        val commercialHouseTotalAdditionalArea: String
    )

    /**
     * Each getter forwards one TotalArea field through a safe call. If the JSON has no totals
     * block, all twelve getters return null rather than throwing.
     */
    val selfBuiltHouseTotalArea get() = totalArea?.selfBuiltHouseTotalArea
    val selfBuiltHouseTotalCertificatedArea get() = totalArea?.selfBuiltHouseTotalCertificatedArea
    val selfBuiltHouseTotalModifiedArea get() = totalArea?.selfBuiltHouseTotalModifiedArea
    val selfBuiltHouseTotalAdditionalArea get() = totalArea?.selfBuiltHouseTotalAdditionalArea
    val collectiveHouseTotalArea get() = totalArea?.collectiveHouseTotalArea
    val collectiveHouseTotalCertificatedArea get() = totalArea?.collectiveHouseTotalCertificatedArea
    val collectiveHouseTotalModifiedArea get() = totalArea?.collectiveHouseTotalModifiedArea
    val collectiveHouseTotalAdditionalArea get() = totalArea?.collectiveHouseTotalAdditionalArea
    val commercialHouseTotalArea get() = totalArea?.commercialHouseTotalArea
    val commercialHouseTotalCertificatedArea get() = totalArea?.commercialHouseTotalCertificatedArea
    val commercialHouseTotalModifiedArea get() = totalArea?.commercialHouseTotalModifiedArea
    val commercialHouseTotalAdditionalArea get() = totalArea?.commercialHouseTotalAdditionalArea
}
