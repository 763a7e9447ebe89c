/*
 * Converts between a JSON object holding a single "code" string and PaymentInfoParser, mapping
 * that key to the statusCode property through a String adapter taken from the Moshi instance.
 * Reading skips any other keys but throws when "code" is absent or null. Writing always emits
 * exactly that one key.
 */
package alnera.ru.api.request.billing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentInfoParserJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentInfoParser>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "statusCode")

  override fun fromJson(reader: JsonReader): PaymentInfoParser {
    var statusCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "code" and -1 for any other name. A repeated "code" key
      // overwrites the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> statusCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode",
            "code", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentInfoParser(
        statusCode = statusCode ?: throw Util.missingProperty("statusCode", "code", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentInfoParser?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.statusCode)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PaymentInfoParser").append(')')
    }
}
