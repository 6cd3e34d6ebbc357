/*
 * Gson adapter that writes a Date as epoch milliseconds and reads a JSON number back into a Date.
 */
package net.privilia.zhpg

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.util.Date

class DateTypeAdapter : TypeAdapter<Date>() {
    override fun read(`in`: JsonReader): Date = Date(`in`.nextLong())

    override fun write(out: JsonWriter, value: Date) {
        out.value(value.time)
    }
}
