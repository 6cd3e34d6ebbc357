/*
 * Carries a photo category's name, numeric type and count, read from JSON keys of the same names.
 */
package net.privilia.zhpg.entity.typg

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HousePhotoType(
    @SerializedName("name")
    val name: String,
    @SerializedName("type")
    val type: Int,
    @SerializedName("count")
    val count: Int
)
