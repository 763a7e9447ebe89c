/*
 * Converts MuteModeParser to and from JSON by streaming through Moshi. fromJson reads the keys
 * once and passes each value to an adapter taken from the Moshi instance at construction. It
 * builds the object only after the closing brace, so all three keys must be present and non-null.
 * toJson writes the same three keys in a fixed order.
 */
package alnera.ru.api.request.mute

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MuteModeParserJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MuteModeParser>() {
  /**
   * The index order must match the when branches in fromJson: 0 is success, 1 is message, 2 is
   * data.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success", "message", "data")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "success")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val muteModeDataAdapter: JsonAdapter<MuteModeData> =
      moshi.adapter(MuteModeData::class.java, emptySet(), "data")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("MuteModeParser").append(')') }

  override fun fromJson(reader: JsonReader): MuteModeParser {
    // These nullable locals record which keys were seen. If a key appears twice, the later value
    // overwrites the earlier one.
    var success: Boolean? = null
    var message: String? = null
    var data: MuteModeData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once. A key that never appears fails only after the
        // loop.
        0 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success", reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
        2 -> data = muteModeDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key never seen leaves its local null and throws missingProperty. For example, a body
    // with only success and message fails on data.
    return MuteModeParser(
        success = success ?: throw Util.missingProperty("success", "success", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value: MuteModeParser?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value.success)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("data")
    muteModeDataAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
