/*
 * Gson builds this through ExtensionDeserializer, keeping extension entries in an
 * insertion-ordered map.
 */
package tv.alnera.lime_vast.data.jsonWrapper.extension

import com.google.gson.annotations.JsonAdapter
import tv.alnera.lime_vast.utils.ExtensionDeserializer

@JsonAdapter(ExtensionDeserializer::class)
data class ExtensionWrapper(
    var extensionMap: LinkedHashMap<String, Any>? = null,
)
