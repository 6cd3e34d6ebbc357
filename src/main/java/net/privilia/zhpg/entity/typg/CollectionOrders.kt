/*
 * Gson wrapper pairing a total count with orders read from "order".
 */
package net.privilia.zhpg.entity.typg

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CollectionOrders(
    val total: Int?,
    @field:SerializedName("order") val items: List<CollectionOrder>?
)
