package settings

import ads.configurator.AdsConfigurator
import dat.sdk.library.configurator.enums.TrackerEnum
import events.EventSender
import listeners.EventListener
import org.json.JSONObject

/**
 * Reads the config's "events" object: tracker event name -> array of link templates, and installs
 * an EventSender for them.
 */
class EventSettings {
    var listener: EventListener? = null

    fun parse(events: JSONObject, trackerSettings: TrackerSettings) {
        val links = HashMap<TrackerEnum, List<String>>()
        for (te in TrackerEnum.values()) {
            val array = events.optJSONArray(te.name) ?: continue
            links[te] = (0 until array.length()).map { array.optString(it) }.filter { it.isNotEmpty() }
        }
        AdsConfigurator.eventListener = EventSender(links, trackerSettings, listener)
    }
}
