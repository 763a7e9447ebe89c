/*
 * Converts FingerPrintParser objects to and from a JSON object holding one guid string. Reading
 * scans every key and keeps only guid. Writing emits that single key.
 */
package alnera.ru.api.request.authorization.fingerprint

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FingerPrintParserJsonAdapter(moshi: Moshi) : JsonAdapter<FingerPrintParser>() {
    /**
     * With one option, selectName returns 0 for guid and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("guid")

    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "guid")

    override fun fromJson(reader: JsonReader): FingerPrintParser {
        // Stays null until a guid key is read. If guid repeats, the last value wins.
        var guid: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for guid throws here instead of being stored.
                0 -> guid = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("guid", "guid", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FingerPrintParser(
            guid = guid ?: throw Util.missingProperty("guid", "guid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FingerPrintParser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("guid")
        stringAdapter.toJson(writer, value_.guid)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(").append("FingerPrintParser").append(')')
        }
}
