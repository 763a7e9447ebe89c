/*
 * Converts PaymentData to and from a JSON object with two required string keys, payment_method and
 * payment_method_url. Both fromJson and toJson skip the id field, so a parsed object always starts
 * with id 0. Unknown keys are skipped, and a null or missing value for either key throws.
 */
package alnera.ru.domain.models.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * Generated JSON adapter for [PaymentData].
 *
 * @see PaymentData
 */
class PaymentDataJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentData>() {
  /**
   * Index 0 maps to paymentMethod and index 1 to paymentMethodUrl in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payment_method",
      "payment_method_url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "paymentMethod")

  @Volatile
  private var constructorRef: Constructor<PaymentData>? = null

  override fun fromJson(reader: JsonReader): PaymentData {
    var paymentMethod: String? = null
    var paymentMethodUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A later duplicate of the same key replaces the earlier value.
        0 -> paymentMethod = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMethod", "payment_method", reader)
        1 -> paymentMethodUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMethodUrl", "payment_method_url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"payment_method":"card"} fails here because payment_method_url is missing.
    return PaymentData(
        paymentMethod = paymentMethod ?: throw Util.missingProperty("paymentMethod",
            "payment_method", reader),
        paymentMethodUrl = paymentMethodUrl ?: throw Util.missingProperty("paymentMethodUrl",
            "payment_method_url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PaymentData?) {
    // Null values must be handled by a nullSafe wrapper before this adapter is called.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payment_method")
    stringAdapter.toJson(writer, value.paymentMethod)
    writer.name("payment_method_url")
    stringAdapter.toJson(writer, value.paymentMethodUrl)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PaymentData").append(')') }
}
