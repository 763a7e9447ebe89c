/*
 * Converts RequestResponseParser objects to and from JSON objects with Moshi. Reading matches each
 * key against a fixed option list and hands the value to a boolean or nullable string adapter. The
 * object is built only after the closing brace is consumed. Writing emits both keys in a fixed
 * order.
 */
package alnera.ru.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RequestResponseParserJsonAdapter(moshi: Moshi) : JsonAdapter<RequestResponseParser>() {
    /**
     * The index order here fixes the branches in fromJson: 0 is success and 1 is message.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success", "message")

    private val booleanAdapter: com.squareup.moshi.JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "success")

    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): RequestResponseParser {
        // Null means the key has not been seen yet. If a key repeats, the last value wins.
        var success: Boolean? = null
        var message: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for success throws at once, while a missing key fails only
                // after the object ends.
                0 -> success = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("success", "success", reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RequestResponseParser(
            success = success ?: throw Util.missingProperty("success", "success", reader),
            message = message
        )
    }

    override fun toJson(writer: JsonWriter, value_: RequestResponseParser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(43) {
            append("GeneratedJsonAdapter(").append("RequestResponseParser").append(')')
        }
}
