package net.privilia.zhpg.utils

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import net.privilia.zhpg.DateTypeAdapter
import java.util.Date

/**
 * The date adapter the entities name: dates travel as epoch milliseconds, as DateTypeAdapter reads them.
 */
class GsonDateAdapter : TypeAdapter<Date>() {
    private val dates = DateTypeAdapter()

    override fun read(`in`: JsonReader): Date = dates.read(`in`)

    override fun write(out: JsonWriter, value: Date) = dates.write(out, value)
}
