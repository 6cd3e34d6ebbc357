/*
 * Pairs a token with a User, which Gson fills from the keys token and user.
 */
package net.privilia.zhpg.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoginInfo(
    val token: String,
    @field:SerializedName("user")
    val user: User
)
