/*
 * Converts VpaidData to and from JSON through Moshi, using a string adapter and a string-to-string
 * map adapter created once at construction. Reading matches keys against two options and decodes
 * each value into a nullable local. Once the object ends, both values are required. Writing emits
 * default_page_url and then channels.
 */
package alnera.ru.domain.models.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VpaidDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VpaidData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("default_page_url", "channels")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "defaultPageUrl")

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "channels")

    override fun fromJson(reader: JsonReader): VpaidData {
        var defaultPageUrl: String? = null
        var channels: Map<String, String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for default_page_url throws immediately rather than leaving the
                    // field unset.
                    defaultPageUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("defaultPageUrl", "default_page_url", reader)
                }
                1 -> {
                    // The child adapter decodes the whole map, so an empty JSON object yields an
                    // empty map.
                    channels = mapOfStringStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("channels", "channels", reader)
                }
                -1 -> {
                    reader.skipName()
                    // Unrecognized keys are skipped together with their values.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, the input {"channels":{}} leaves defaultPageUrl null and throws a
        // missing-property error naming default_page_url.
        return VpaidData(
            defaultPageUrl = defaultPageUrl ?: throw Util.missingProperty("defaultPageUrl", "default_page_url", reader),
            channels = channels ?: throw Util.missingProperty("channels", "channels", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: VpaidData?) {
        // Nulls must be handled outside this adapter, for example through nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("default_page_url")
        stringAdapter.toJson(writer, value_.defaultPageUrl)
        writer.name("channels")
        mapOfStringStringAdapter.toJson(writer, value_.channels)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(31).apply {
            append("GeneratedJsonAdapter(").append("VpaidData").append(')')
        }.toString()
}
