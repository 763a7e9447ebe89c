/*
 * Reads and writes PromoCodeParser JSON by matching the keys "success", "message" and
 * "active_promocode" against a prepared option table. Each value is passed to a Boolean, String or
 * List adapter from the Moshi instance. fromJson collects the values into local nullable variables
 * while walking the object and builds the result only after endObject, so the keys may appear in
 * any order. toJson writes all three keys in a fixed order.
 */
package alnera.ru.api.request.billing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PromoCodeParserJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PromoCodeParser>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success", "message",
      "active_promocode")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "success")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "message")

  private val nullableListOfActivePromoCodesParesAdapter:
      JsonAdapter<List<ActivePromoCodesPares>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      ActivePromoCodesPares::class.java), emptySet(), "activePromoCodePares")

  override fun fromJson(reader: JsonReader): PromoCodeParser {
    var success: Boolean? = null
    var message: String? = null
    var activePromoCodePares: List<ActivePromoCodesPares>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes follow the order given to Options.of: 0 is success, 1 is message and 2 is
      // active_promocode. A JSON null for either of the first two throws, while a null list is
      // accepted.
      when (reader.selectName(options)) {
        0 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
            "success", reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        2 -> activePromoCodePares = nullableListOfActivePromoCodesParesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing active_promocode key leaves the list null instead of failing, unlike the two
    // required fields, which throw when absent.
    return PromoCodeParser(
        success = success ?: throw Util.missingProperty("success", "success", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        activePromoCodePares = activePromoCodePares
    )
  }

  override fun toJson(writer: JsonWriter, value_: PromoCodeParser?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("active_promocode")
    nullableListOfActivePromoCodesParesAdapter.toJson(writer, value_.activePromoCodePares)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PromoCodeParser").append(')')
    }
}
