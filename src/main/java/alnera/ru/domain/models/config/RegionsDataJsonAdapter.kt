/*
 * Converts RegionsData to and from JSON through Moshi, using child adapters fetched once from the
 * Moshi instance at construction. Reading walks the object's keys and matches each against a fixed
 * option list by index. Each decoded value goes into a nullable local, and the data class is built
 * only after the object closes. Writing emits all five keys in a fixed order through the same
 * child adapters.
 */
package alnera.ru.domain.models.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RegionsDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegionsData>() {
    /**
     * Index order here must match the when branches in fromJson, so 0 is code and 4 is tz.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "name", "capital",
        "channel", "tz")

    /**
     * One Int adapter serves both code and channel, and stringAdapter likewise serves name and
     * capital.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val listOfIntAdapter: JsonAdapter<List<Int>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(), "timezones")

    override fun fromJson(reader: JsonReader): RegionsData {
        var code: Int? = null
        var name: String? = null
        var capital: String? = null
        var channel: Int? = null
        var timezones: List<Int>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws at once, so a null value and an absent key
                    // produce different errors.
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                2 -> {
                    capital = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("capital", "capital", reader)
                }
                3 -> {
                    channel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel", "channel", reader)
                }
                4 -> {
                    // The error names both the Kotlin property timezones and the JSON key tz.
                    timezones = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timezones", "tz", reader)
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared leaves its local null and throws a missing-property error,
        // while a repeated key keeps its last value.
        return RegionsData(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            capital = capital ?: throw Util.missingProperty("capital", "capital", reader),
            channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
            timezones = timezones ?: throw Util.missingProperty("timezones", "tz", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegionsData?) {
        // Null is rejected because this adapter always writes an object, and nullSafe wrapping
        // handles nulls outside it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("capital")
        stringAdapter.toJson(writer, value_.capital)
        writer.name("channel")
        intAdapter.toJson(writer, value_.channel)
        writer.name("tz")
        listOfIntAdapter.toJson(writer, value_.timezones)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(33).apply {
            append("GeneratedJsonAdapter(").append("RegionsData").append(')')
        }.toString()
}
