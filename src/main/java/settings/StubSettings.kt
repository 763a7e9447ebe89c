/*
 * Builds a StubMap from the stubs JSON, quality by quality and priority by priority. It always
 * stores the map in the shared AdsConfigurator holder. When a listener is set, it also gives the
 * map to the configurator, marks stubs ready and lets the configurator check whether the whole
 * config is ready.
 */
package settings

import ads.configurator.AdsConfigurator
import dat.sdk.library.configurator.data.StubLink
import dat.sdk.library.configurator.data.StubMap
import dat.sdk.library.configurator.data.StubOnePriorityArray
import dat.sdk.library.configurator.data.StubOneQualityMap
import dat.sdk.library.configurator.data.StubPriority
import org.json.JSONObject

/**
 * Reads the config's "stubs" object: quality key (such as "sq") -> "first" / "second" / "third"
 * arrays of {"url", "duration" (seconds)}. The map goes to the configurator and the shared holder.
 */
class StubSettings {
    var listener: AdsConfigurator? = null

    fun parse(stubs: JSONObject) {
        val stubMap = StubMap()
        // Every key counts as a quality, whatever its name. A key whose value is not an object is
        // skipped.
        val qualities = stubs.keys()
        while (qualities.hasNext()) {
            val quality = qualities.next()
            val byPriority = stubs.optJSONObject(quality) ?: continue
            val qualityMap = StubOneQualityMap()
            for (priority in StubPriority.values()) {
                // The array name is the StubPriority constant in lowercase, so FIRST reads
                // "first". A missing array leaves that priority out of the quality map.
                val array = byPriority.optJSONArray(priority.name.lowercase()) ?: continue
                val links = StubOnePriorityArray()
                for (i in 0 until array.length()) {
                    val item = array.optJSONObject(i) ?: continue
                    // A missing url becomes "" and a missing duration becomes 0.0.
                    links.add(StubLink(item.optString("url"), item.optDouble("duration", 0.0)))
                }
                qualityMap[priority] = links
            }
            stubMap[quality] = qualityMap
        }
        // Set before the listener check, so the holder is updated even when no configurator is
        // attached.
        AdsConfigurator.stubConfigHolder.stubMap = stubMap
        val configurator = listener ?: return
        configurator.stubMap = stubMap
        configurator.isStubReady = true
        configurator.checkConfigReady()
    }
}
