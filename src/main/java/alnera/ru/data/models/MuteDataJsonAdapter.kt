/*
 * Converts MuteData to and from JSON using only the "data" key, and hands that nested object to
 * the MuteMoreData adapter taken from the same Moshi instance. Unknown keys are skipped. A null or
 * absent "data" raises a JsonDataException.
 */
package alnera.ru.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MuteDataJsonAdapter(moshi: Moshi): JsonAdapter<MuteData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val muteMoreDataAdapter: JsonAdapter<MuteMoreData> =
      moshi.adapter(MuteMoreData::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): MuteData {
    // If "data" appears twice, the later value overwrites the earlier one, so the last one wins.
    var data: MuteMoreData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "data" and -1 for any other key.
      when (reader.selectName(options)) {
        0 -> data = muteMoreDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MuteData(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  /**
   * Writes exactly {"data": …}. A null value throws instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: MuteData?) {  if (value_ == null) {
    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
  }
    writer.beginObject()
    writer.name("data")
    muteMoreDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("MuteData").append(')') }
}
