package net.privilia.zhpg

import com.google.gson.Gson
import h0.e.b.e
import java.util.Date

object GsonProvider : () -> Gson {
    override fun invoke(): Gson {
        return e().apply {
            b(Date::class.java, DateTypeAdapter())
        }.a()
    }
}
