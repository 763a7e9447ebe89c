/*
 * Maps a JSON object whose "data" key holds an array of purchase records to YMPurchaseParser. Each
 * element is handled by the List<PurchaseParser> adapter that Moshi resolves for the parameterized
 * type. On reading the list is required: a missing key or a JSON null both throw, while an empty
 * array gives an empty list. Other keys are skipped.
 */
package alnera.ru.api.request.billing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class YMPurchaseParserJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<YMPurchaseParser>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * Types.newParameterizedType keeps the element type, which a plain List::class.java would lose
   * to erasure, so Moshi can build PurchaseParser elements.
   */
  private val listOfPurchaseParserAdapter: JsonAdapter<List<PurchaseParser>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PurchaseParser::class.java),
      emptySet(), "purchaseParserList")

  override fun fromJson(reader: JsonReader): YMPurchaseParser {
    var purchaseParserList: List<PurchaseParser>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> purchaseParserList = listOfPurchaseParserAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("purchaseParserList", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return YMPurchaseParser(
        purchaseParserList = purchaseParserList ?: throw
            Util.missingProperty("purchaseParserList", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: YMPurchaseParser?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfPurchaseParserAdapter.toJson(writer, value_.purchaseParserList)
    writer.endObject()
  }

  /**
   * Capacity 38 matches the built text: 21 characters of prefix, 16 of class name and one closing
   * parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("YMPurchaseParser").append(')')
    }
}
