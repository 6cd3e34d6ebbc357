package net.privilia.zhpg.utils

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Reads a date sent as epoch milliseconds, or as "yyyy-MM-dd HH:mm:ss" text; null stays null.
 */
class GsonDateAdapter : TypeAdapter<Date>() {
    override fun read(`in`: JsonReader): Date? = when (`in`.peek()) {
        JsonToken.NULL -> { `in`.nextNull(); null }
        JsonToken.NUMBER -> Date(`in`.nextLong())
        else -> SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(`in`.nextString())
    }

    override fun write(out: JsonWriter, value: Date?) {
        if (value == null) out.nullValue() else out.value(value.time)
    }
}
