/*
 * Holds one structure record parsed by Gson, where every key except id carries the thi prefix. id
 * has no annotation, so it reads the JSON key id, and it is the only non-null property.
 */
package net.privilia.zhpg.entity.typg

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class House(
  val id: String,
  @SerializedName("thiXcbh") val fieldCode: String?,
  @SerializedName("thiFwbh") val houseCode: String?,
  @SerializedName("thiFwjg") val structure: String?,
  @SerializedName("thiSumfloor") val floorCount: String?,
  @SerializedName("thiFloor") val floor: String?,
  @SerializedName("thiBuildtype") val buildingType: String?,
  @SerializedName("thiBuildmj") val area: String?,
  @SerializedName("thiXz") val houseType: String?,
  @SerializedName("thiAddress") val location: String?,
  @SerializedName("thiBuilddate") val builtTime: String?,
  @SerializedName("thiZbq") val wkt: String?,
)
