/*
 * Reads and writes MuteMoreData as a JSON object with the keys mute_status, days and repeat. One
 * Int adapter serves both numeric fields and one Boolean adapter serves repeat. Fields go into
 * nullable locals while keys are scanned in any order, then are checked together once the object
 * closes.
 */
package alnera.ru.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MuteMoreDataJsonAdapter(moshi: Moshi): JsonAdapter<MuteMoreData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("mute_status", "days", "repeat")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "muteStatus")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "repeat")

  override fun fromJson(reader: JsonReader): MuteMoreData {
    // The nullable locals record which keys have been seen. A key present as JSON null fails at
    // once, while a missing key fails only after endObject.
    var muteStatus: Int? = null
    var days: Int? = null
    var repeat: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The index follows the order in options: 0 is mute_status, 1 is days, 2 is repeat, and -1
      // is any other key, which is skipped along with its value.
      when (reader.selectName(options)) {
        0 -> muteStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("muteStatus",
            "mute_status", reader)
        1 -> days = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("days", "days", reader)
        2 -> repeat = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("repeat",
            "repeat", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"days":3,"repeat":true} throws a missing-property error naming muteStatus and
    // mute_status.
    return MuteMoreData(
        muteStatus = muteStatus ?: throw Util.missingProperty("muteStatus", "mute_status", reader),
        days = days ?: throw Util.missingProperty("days", "days", reader),
        repeat = repeat ?: throw Util.missingProperty("repeat", "repeat", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MuteMoreData?) {  if (value_ == null) {
    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
  }
    writer.beginObject()
    writer.name("mute_status")
    intAdapter.toJson(writer, value_.muteStatus)
    writer.name("days")
    intAdapter.toJson(writer, value_.days)
    writer.name("repeat")
    booleanAdapter.toJson(writer, value_.repeat)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("MuteMoreData").append(')') }
}
