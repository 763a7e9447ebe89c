/*
 * Fills one field of ImpressionWrapper, chosen by the JSON element's shape, and leaves the wrapper
 * empty for any other shape.
 */
package tv.alnera.lime_vast.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import tv.alnera.lime_vast.data.jsonWrapper.impression.ImpressionWrapper
import tv.alnera.lime_vast.data.jsonWrapper.impression.MappedImpression

/**
 * Impression comes as a plain URL, one id/content object or a list of them.
 */
class ImpressionDeserializer : JsonDeserializer<ImpressionWrapper> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ImpressionWrapper =
        when {
            // asString also turns a number or boolean into its text; for example, 5 becomes "5".
            json.isJsonPrimitive -> ImpressionWrapper(impressionString = json.asString)
            // Each array item is read as a MappedImpression through the context, so registered
            // adapters apply.
            json.isJsonArray -> ImpressionWrapper(
                impressionList = context.deserialize(json, object : TypeToken<List<MappedImpression>>() {}.type)
            )

            json.isJsonObject -> ImpressionWrapper(
                impressionObject = context.deserialize(json, MappedImpression::class.java)
            )

            else -> ImpressionWrapper()
        }
}
