/*
 * Models a file record that Gson reads from JSON. The keys title, suffix, image, href, createDate
 * and updateDate map to the Kotlin property names, and both dates are parsed by GsonDateAdapter.
 */
package net.privilia.zhpg.entity

import androidx.annotation.Keep
import app.model.ClientParam
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import net.privilia.zhpg.utils.GsonDateAdapter
import java.util.Date

@Keep
data class FileEntity(
    val id: String,
    @field:SerializedName("title")
    val name: String?,
    @field:SerializedName("suffix")
    val extension: String?,
    @field:SerializedName("image")
    val icon: String?,
    @field:SerializedName("href")
    val url: String?,
    @field:JsonAdapter(GsonDateAdapter::class)
    @field:SerializedName("createDate")
    val createdDate: Date,
    @field:JsonAdapter(GsonDateAdapter::class)
    @field:SerializedName("updateDate")
    val updatedDate: Date
) : ClientParam
