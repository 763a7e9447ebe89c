/*
 * Converts between JSON and ConfirmationParser with Moshi. fromJson fills three local variables
 * from matching keys and then builds the result. toJson writes all three fields in a fixed order.
 * confirmation_token and confirmation_data may be absent or null, but order_id must be present and
 * non-null.
 */
package alnera.ru.api.request.billing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConfirmationParserJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConfirmationParser>() {
  /**
   * selectName returns 0, 1 or 2 by position in this list, and the when branches below depend on
   * that order. Reordering the list would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("confirmation_token",
      "confirmation_data", "order_id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "confirmationToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderId")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ConfirmationParser").append(')') }

  override fun fromJson(reader: JsonReader): ConfirmationParser {
    var confirmationToken: String? = null
    var confirmationData: String? = null
    var orderId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> confirmationToken = nullableStringAdapter.fromJson(reader)
        1 -> confirmationData = nullableStringAdapter.fromJson(reader)
        // A null order_id, as in {"order_id": null}, throws here. A missing one is caught after
        // the loop.
        2 -> orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId",
            "order_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Duplicate keys are not rejected: a later value overwrites the earlier local, so the last
    // occurrence wins.
    return ConfirmationParser(
        confirmationToken = confirmationToken,
        confirmationData = confirmationData,
        orderId = orderId ?: throw Util.missingProperty("orderId", "order_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConfirmationParser?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("confirmation_token")
    nullableStringAdapter.toJson(writer, value_.confirmationToken)
    writer.name("confirmation_data")
    nullableStringAdapter.toJson(writer, value_.confirmationData)
    writer.name("order_id")
    stringAdapter.toJson(writer, value_.orderId)
    writer.endObject()
  }
}
