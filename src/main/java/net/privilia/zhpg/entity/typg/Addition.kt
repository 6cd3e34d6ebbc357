/*
 * One itemized entry with name, type, quantity, unit, dimensions and floor data, mapped by Gson
 * from prefixed JSON keys. Every measurement stays a nullable String, so callers must parse any
 * numbers themselves.
 */
package net.privilia.zhpg.entity.typg

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Addition(
    val id: String,
    @SerializedName("thtXcbh")
    val fieldCode: String?,
    @SerializedName("thtFswmc")
    val name: String?,
    @SerializedName("thtFswjg")
    val type: String?,
    @SerializedName("thtNum")
    val value: String?,
    @SerializedName("thtUnit")
    val unit: String?,
    @SerializedName("thtLong")
    val length: String?,
    @SerializedName("thtWidth")
    val width: String?,
    @SerializedName("thtHeight")
    val height: String?,
    @SerializedName("zcs")
    val floorCount: String?,
    @SerializedName("szcs")
    val floor: String?,
    @SerializedName("remarks")
    val remarks: String?
)
