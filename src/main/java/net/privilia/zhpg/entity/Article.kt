/*
 * Gson model of an article. The JSON keys createDate and updateDate map to createdDate and
 * updatedDate, and both go through GsonDateAdapter. @Keep stops shrinking tools from renaming the
 * fields Gson reads by reflection.
 */
package net.privilia.zhpg.entity

import androidx.annotation.Keep
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import app.model.ClientParam
import net.privilia.zhpg.utils.GsonDateAdapter
import java.util.Date

@Keep
data class Article(val id: String,
                   val title: String?,
                   val image: String?,
                   @SerializedName("createDate")
                   @JsonAdapter(GsonDateAdapter::class)
                   val createdDate: Date,
                   @SerializedName("updateDate")
                   @JsonAdapter(GsonDateAdapter::class)
                   val updatedDate: Date) : ClientParam
