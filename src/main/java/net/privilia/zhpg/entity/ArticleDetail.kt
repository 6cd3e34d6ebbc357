package net.privilia.zhpg.entity

import androidx.annotation.Keep
import h0.e.b.v.a
import h0.e.b.v.b
import net.privilia.zhpg.utils.GsonDateAdapter
import java.util.Date

@Keep
data class ArticleDetail(
        val title: String?,
        val content: String?,
        @b("updateTime")
        @a(GsonDateAdapter::class)
        val updatedTime: Date?
)
