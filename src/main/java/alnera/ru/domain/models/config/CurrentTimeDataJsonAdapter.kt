/*
 * Converts CurrentTimeData to and from a JSON object with the required keys time and timezone,
 * both long numbers. fromJson keeps each value in a nullable local that stays null until its key
 * is read. After the object ends, this lets it tell a missing key from a present one and fail with
 * a missing-property error. Unknown keys are skipped, and toJson writes time first, then timezone.
 */
package alnera.ru.domain.models.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CurrentTimeDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CurrentTimeData>() {

    private val options = JsonReader.Options.of("time", "timezone")

    /**
     * One long adapter serves both the time and the timezone values.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet(),
        "time"
    )

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("CurrentTimeData").append(')')
    }

    override fun fromJson(reader: JsonReader): CurrentTimeData {
        var time: Long? = null
        var timezone: Long? = null

        reader.beginObject()

        // A key that is repeated overwrites its earlier value, and an explicit JSON null fails at
        // once with an unexpected-null error.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                // time
                0 -> time = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("time", "time", reader)

                // timezone
                1 -> timezone = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("timezone", "timezone", reader)

                // unknown name
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return CurrentTimeData(
            time = time ?: throw Util.missingProperty("time", "time", reader),
            timezone = timezone ?: throw Util.missingProperty("timezone", "timezone", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CurrentTimeData?) {
        // Null input is rejected here. A caller that needs to write null must use the nullSafe
        // wrapper that this message names.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("time")
        longAdapter.toJson(writer, value_.time)

        writer.name("timezone")
        longAdapter.toJson(writer, value_.timezone)

        writer.endObject()
    }
}
