/*
 * Converts between JSON objects and UserInfoParser with Moshi. fromJson matches each key against a
 * prebuilt options table, reads "ip" through a String adapter and skips every other key. toJson
 * writes the one "ip" field back.
 */
package alnera.ru.api.request.authorization.userInfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserInfoParserJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserInfoParser>() {
  /**
   * selectName returns 0 for "ip" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ip")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "ip")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("UserInfoParser").append(')') }

  override fun fromJson(reader: JsonReader): UserInfoParser {
    var ip: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for ip fails here instead of being stored.
        0 -> ip = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ip", "ip",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, ip is still null and missingProperty is thrown, so {} is
    // rejected.
    return UserInfoParser(
        ip = ip ?: throw Util.missingProperty("ip", "ip", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserInfoParser?) {
    // A null value is refused rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ip")
    stringAdapter.toJson(writer, value_.ip)
    writer.endObject()
  }
}
