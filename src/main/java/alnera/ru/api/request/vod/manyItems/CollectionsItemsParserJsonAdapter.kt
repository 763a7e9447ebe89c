/*
 * Converts a CollectionsItemsParser to and from a JSON object with one optional key, playlist,
 * whose list is handled by an adapter built from a parameterized List type. A required field would
 * throw, but a null or missing playlist leaves the property null, and unknown keys are skipped.
 */
package alnera.ru.api.request.vod.manyItems

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import alnera.ru.api.request.vod.item.VodItemParser

class CollectionsItemsParserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CollectionsItemsParser>() {

    private val options: JsonReader.Options = JsonReader.Options.of("playlist")

    /**
     * List<VodItemParser> is built with Types.newParameterizedType because a generic type cannot
     * be passed as a plain class.
     */
    private val nullableListOfVodItemParserAdapter: JsonAdapter<List<VodItemParser>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, VodItemParser::class.java),
            emptySet(), "playlist")

    override fun fromJson(reader: JsonReader): CollectionsItemsParser {
        var playlist: List<VodItemParser>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> playlist = nullableListOfVodItemParserAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CollectionsItemsParser(
            playlist = playlist
        )
    }

    override fun toJson(writer: JsonWriter, value_: CollectionsItemsParser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("playlist")
        // A null playlist is passed to the list adapter, which writes a JSON null under the key.
        nullableListOfVodItemParserAdapter.toJson(writer, value_.playlist)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("CollectionsItemsParser").append(')')
    }
}
