/*
 * Reads and writes a VodVideoParser as a JSON object with one required key, data, and passes the
 * nested value to a VodItemParser adapter taken from the shared Moshi instance. fromJson matches
 * keys by index against options, skips unknown ones, and fails if data is null or absent. toJson
 * writes back the same single key.
 */
package alnera.ru.api.request.vod.item

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * @see [VodVideoParser]
 */

class VodVideoParserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VodVideoParser>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "data")

    private val vodItemParserAdapter: JsonAdapter<VodItemParser> = moshi.adapter(VodItemParser::class.java,
        emptySet(), "data")

    override fun fromJson(reader: JsonReader): VodVideoParser {
        var data_: VodItemParser? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for data and -1 for any other name, which is skipped along with
            // its value so extra fields do not stop parsing.
            when (reader.selectName(options)) {
                0 -> {
                    data_ = vodItemParserAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                        "data", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A duplicate data key keeps the last value read, and a missing one throws here.
        return VodVideoParser(
            data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: VodVideoParser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        vodItemParserAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("VodVideoParser").append(')')
    }
}
