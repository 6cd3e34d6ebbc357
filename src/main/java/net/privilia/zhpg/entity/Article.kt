package net.privilia.zhpg.entity

import androidx.annotation.Keep
import h0.e.b.v.a
import h0.e.b.v.b
import app.model.ClientParam
import net.privilia.zhpg.utils.GsonDateAdapter
import java.util.Date

@Keep
data class Article(val id: String,
                   val title: String?,
                   val image: String?,
                   @b("createDate")
                   @a(GsonDateAdapter::class)
                   val createdDate: Date,
                   @b("updateDate")
                   @a(GsonDateAdapter::class)
                   val updatedDate: Date) : ClientParam
