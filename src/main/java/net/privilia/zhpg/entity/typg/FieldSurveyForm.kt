/*
 * Holds one survey form parsed by Gson, with each property read from the JSON key named in its
 * annotation. Structures and additions parse as lists, and only ownerName is declared non-null.
 */
package net.privilia.zhpg.entity.typg

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FieldSurveyForm(
  @SerializedName("name") val ownerName: String,
  @SerializedName("phone") val ownerPhone: String?,
  @SerializedName("dabh") val fileCode: String?,
  @SerializedName("fcz") val houseCard: String?,
  @SerializedName("tdz") val landCard: String?,
  @SerializedName("syxz") val usage: String?,
  @SerializedName("xxdz") val address: String?,
  @SerializedName("url") val image: String?,
  @SerializedName("infos") val structures: List<House>?,
  @SerializedName("fwmjhj") val structuresTotalArea: String?,
  @SerializedName("tags") val additions: List<Addition>?
)
