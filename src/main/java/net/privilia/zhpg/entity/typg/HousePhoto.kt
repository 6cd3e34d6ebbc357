/*
 * Describes one photo as Gson reads it; url is filled from the JSON key path.
 */
package net.privilia.zhpg.entity.typg

import androidx.annotation.Keep
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import app.model.ClientParam
import net.privilia.zhpg.utils.GsonDateAdapter
import java.util.Date

/**
 * createdTime is converted by GsonDateAdapter, and the record can be passed as a ClientParam.
 */
@Keep
data class HousePhoto(
    @SerializedName("name")
    val name: String?,
    @SerializedName("path")
    val url: String?,
    @SerializedName("createDate")
    @JsonAdapter(GsonDateAdapter::class)
    val createdTime: Date,
) : ClientParam
