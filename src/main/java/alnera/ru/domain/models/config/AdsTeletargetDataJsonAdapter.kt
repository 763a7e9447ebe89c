/*
 * Converts AdsTeletargetData to and from a JSON object with the keys channel_id, tz and url.
 * Reading walks the object once, matching each key by its index in options and passing the value
 * to the string or integer-list adapter. Unknown keys are skipped, and once the object closes all
 * three properties must have been seen. Writing always emits all three keys in the same fixed
 * order.
 */
package alnera.ru.domain.models.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AdsTeletargetDataJsonAdapter(moshi: Moshi) : JsonAdapter<AdsTeletargetData>() {
    /**
     * The position of each name picks the branch in fromJson: 0 is channel_id, 1 is tz and 2 is
     * url. Reordering this list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channel_id", "tz", "url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "channelId")

    /**
     * Reads and writes the tz value as a JSON array of integers, such as [3, 5].
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet(), "timezone")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("AdsTeletargetData").append(')')
    }

    override fun fromJson(reader: JsonReader): AdsTeletargetData {
        var channelId: String? = null
        var timezone: List<Int>? = null
        var url: String? = null
        reader.beginObject()
        // If a key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> channelId = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("channelId", "channel_id", reader)
                1 -> timezone = listOfIntAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("timezone", "tz", reader)
                2 -> url = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which fails here with a
        // missing-property error. An explicit JSON null has already failed inside the loop.
        return AdsTeletargetData(
            channelId = channelId ?: throw Util.missingProperty("channelId", "channel_id", reader),
            timezone = timezone ?: throw Util.missingProperty("timezone", "tz", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AdsTeletargetData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("channel_id")
        stringAdapter.toJson(writer, value_.channelId)
        writer.name("tz")
        listOfIntAdapter.toJson(writer, value_.timezone)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
