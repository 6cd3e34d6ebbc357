/*
 * Wraps a typed data payload with a code and an optional message.
 */
package net.privilia.zhpg.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Result<T>(
    val code: String,
    @field:SerializedName("message")
    val msg: String?,
    val data: T
)
