/*
 * Kept data class holding a category's id and name.
 */
package net.privilia.zhpg.entity

import androidx.annotation.Keep

@Keep
data class ContentCategory(
        val id: String,
        val name: String
)
