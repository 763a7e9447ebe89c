/*
 * Holds an impression that may arrive as a string, an object or a list, built by
 * ImpressionDeserializer.
 */
package tv.alnera.lime_vast.data.jsonWrapper.impression

import com.google.gson.annotations.JsonAdapter
import tv.alnera.lime_vast.utils.ImpressionDeserializer

@JsonAdapter(ImpressionDeserializer::class)
data class ImpressionWrapper(
    var impressionString: String? = null,
    var impressionList: List<MappedImpression>? = null,
    var impressionObject: MappedImpression? = null
) {
    /**
     * Prefers the string, then the object's content, then the first list entry's content.
     */
    fun getImpressionValue() =
        impressionString ?: impressionObject?.content ?: impressionList?.get(0)?.content
}
