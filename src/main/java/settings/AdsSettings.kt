/*
 * Turns the config's ads JSON into an AdsMap that holds an AdList for each AdType, then hands it
 * to the listener. ConfigRequester calls parse only after the main settings are marked ready.
 */
package settings

import ads.model.PlaybackMode
import callbacks.ConfigListener
import dat.sdk.library.configurator.data.AdList
import dat.sdk.library.configurator.data.AdsMap
import dat.sdk.library.configurator.data.DataAds
import dat.sdk.library.configurator.enums.AdType
import org.json.JSONObject

/**
 * Reads the config's "ads" object: one array per ad type name ("preroll", "midroll", "pauseroll")
 * of {"link", "vast_id", "category" (0 VAST, 1 Yandex), "block_id", "call_limit", "seller_id"}.
 */
class AdsSettings {
    var listener: ConfigListener? = null

    fun parse(ads: JSONObject) {
        val adsMap = AdsMap()
        for (type in AdType.values()) {
            // A type that is absent from the JSON gets no entry in the map, not an empty list.
            val array = ads.optJSONArray(type.adType) ?: continue
            val list = AdList()
            for (i in 0 until array.length()) {
                // Items that are not objects are skipped. Absent fields read as "" or 0.
                val item = array.optJSONObject(i) ?: continue
                // The category is an index into PlaybackMode's declaration order, so 1 gives the
                // second constant. A negative or too-large index falls back to DEFAULT.
                val category = PlaybackMode.values().getOrElse(item.optInt("category")) { PlaybackMode.DEFAULT }
                list.add(
                    DataAds.Ad(
                        item.optString("link"), item.optInt("vast_id"), category,
                        item.optInt("block_id"), item.optInt("call_limit"), item.optInt("seller_id")
                    )
                )
            }
            adsMap[type] = list
        }
        // With no listener set, the parsed map is dropped.
        listener?.onAdsConfigured(adsMap)
    }
}
