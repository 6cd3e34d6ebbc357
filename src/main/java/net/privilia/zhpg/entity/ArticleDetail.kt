/*
 * Gson model of an article's title, content and update time. The JSON key updateTime is read
 * through GsonDateAdapter, and every field may be null.
 */
package net.privilia.zhpg.entity

import androidx.annotation.Keep
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import net.privilia.zhpg.utils.GsonDateAdapter
import java.util.Date

@Keep
data class ArticleDetail(
        val title: String?,
        val content: String?,
        @SerializedName("updateTime")
        @JsonAdapter(GsonDateAdapter::class)
        val updatedTime: Date?
)
