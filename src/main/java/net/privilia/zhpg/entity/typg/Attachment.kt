/*
 * Maps one file record from JSON, renaming path and suffix to url and extension. It implements
 * ClientParam so it can be passed where that type is expected.
 */
package net.privilia.zhpg.entity.typg

import androidx.annotation.Keep

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import app.model.ClientParam

import net.privilia.zhpg.utils.GsonDateAdapter

import java.util.Date

@Keep
data class Attachment(
    val id: String,
    @SerializedName("orderId")
    val orderId: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("path")
    val url: String?,
    @SerializedName("suffix")
    val extension: String?,
    @SerializedName("classType")
    val type: String?,
    @JsonAdapter(GsonDateAdapter::class)
    @SerializedName("createDate")
    val createdDate: Date
): ClientParam
