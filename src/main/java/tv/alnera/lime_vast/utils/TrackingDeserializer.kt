package tv.alnera.lime_vast.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import tv.alnera.lime_vast.data.jsonWrapper.tracking.MappedTracking
import tv.alnera.lime_vast.data.jsonWrapper.tracking.TrackingWrapper

/**
 * Tracking comes either as a list of event/content pairs or as an object holding such lists; each
 * form fills its own field of TrackingWrapper.
 */
class TrackingDeserializer : JsonDeserializer<TrackingWrapper> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): TrackingWrapper =
        when {
            json.isJsonArray -> TrackingWrapper(
                trackingList = context.deserialize(json, object : TypeToken<List<MappedTracking>>() {}.type)
            )

            json.isJsonObject -> TrackingWrapper(
                trackingMap = context.deserialize(
                    json,
                    object : TypeToken<LinkedTreeMap<String, List<LinkedTreeMap<String, String>>>>() {}.type
                )
            )

            else -> TrackingWrapper()
        }
}
