/*
 * Converts PacksChannelData to and from a JSON object with the keys address, id, image, name_en
 * and name_ru. fromJson collects each field into a local by option index and builds the object
 * only after the whole object is read. toJson writes the five keys in a fixed order. packId is
 * neither read nor written, so a round trip leaves it at its default.
 */
package alnera.ru.domain.models.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * Generated JSON adapter for [PacksChannelData].
 *
 * @see PacksChannelData
 */
class PacksChannelDataJsonAdapter(moshi: Moshi) : JsonAdapter<PacksChannelData>() {
  /**
   * The order here sets the indexes 0 to 4 matched in fromJson, so reordering it would put values
   * into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address", "id",
      "image", "name_en", "name_ru")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "address")

  /**
   * Used only for image, the one field that may hold JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "image")

  @Volatile
  private var constructorRef: Constructor<PacksChannelData>? = null

  override fun fromJson(reader: JsonReader): PacksChannelData {
    var address: String? = null
    var channelId: String? = null
    var image: String? = null
    var nameEn: String? = null
    var nameRu: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A name not in options gives -1. For example, with {"id":"7","extra":1}, "id" gives 1 and
      // "extra" is skipped.
      when (reader.selectName(options)) {
        // An explicit null for a required key fails at once. A repeated key simply overwrites the
        // earlier value.
        0 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
            "address", reader)
        1 -> channelId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelId",
            "id", reader)
        // A null image and a missing image both end up as null.
        2 -> image = nullableStringAdapter.fromJson(reader)
        3 -> nameEn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameEn",
            "name_en", reader)
        4 -> nameRu = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameRu",
            "name_ru", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys that never appeared fail here, after endObject. packId is not passed, so it
    // takes its empty default.
    return PacksChannelData(
        address = address ?: throw Util.missingProperty("address", "address", reader),
        channelId = channelId ?: throw Util.missingProperty("channelId", "id", reader),
        image = image,
        nameEn = nameEn ?: throw Util.missingProperty("nameEn", "name_en", reader),
        nameRu = nameRu ?: throw Util.missingProperty("nameRu", "name_ru", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PacksChannelData?) {
    // Plain null is rejected. A nullSafe wrapper must handle null before this adapter is reached.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    stringAdapter.toJson(writer, value.address)
    writer.name("id")
    stringAdapter.toJson(writer, value.channelId)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value.image)
    writer.name("name_en")
    stringAdapter.toJson(writer, value.nameEn)
    writer.name("name_ru")
    stringAdapter.toJson(writer, value.nameRu)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PacksChannelData").append(')') }
}
