package alnera.ru.ctv.analytics.mappers

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Makes Gson treat a null String as an empty one, both when writing and when reading, so
 * non-null String fields of the target never receive null. Other types keep Gson's adapters.
 */
class NonNullStringAdapterFactory : TypeAdapterFactory {

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        if (type.rawType != String::class.java) return null
        @Suppress("UNCHECKED_CAST")
        return NonNullStringAdapter() as TypeAdapter<T>
    }

    private class NonNullStringAdapter : TypeAdapter<String>() {

        override fun write(out: JsonWriter, value: String?) {
            out.value(value ?: "")
        }

        override fun read(reader: JsonReader): String {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                return ""
            }
            return reader.nextString()
        }
    }
}
