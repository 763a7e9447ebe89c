package tv.alnera.lime_vast.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import tv.alnera.lime_vast.data.jsonWrapper.extension.ExtensionWrapper

/**
 * Extensions are free-form: an object is kept as a map in its own key order, anything else gives
 * an empty wrapper.
 */
class ExtensionDeserializer : JsonDeserializer<ExtensionWrapper> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ExtensionWrapper =
        if (json.isJsonObject) {
            ExtensionWrapper(context.deserialize(json, object : TypeToken<LinkedHashMap<String, Any>>() {}.type))
        } else {
            ExtensionWrapper()
        }
}
