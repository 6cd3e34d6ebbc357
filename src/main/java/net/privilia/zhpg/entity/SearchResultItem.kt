/*
 * Pairs a ClientParam item with a query string, and is itself a ClientParam.
 */
package net.privilia.zhpg.entity

import androidx.annotation.Keep
import app.model.ClientParam

@Keep
data class SearchResultItem<T : ClientParam>(
    val item: T,
    val query: String
) : ClientParam
