/*
 * Function object that builds a Gson with DateTypeAdapter registered for Date; App invokes it
 * lazily.
 */
package net.privilia.zhpg

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.Date

object GsonProvider : () -> Gson {
    override fun invoke(): Gson {
        return GsonBuilder().apply {
            registerTypeAdapter(Date::class.java, DateTypeAdapter())
        }.create()
    }
}
