package events

import ads.configurator.AdsConfigurator
import dat.sdk.library.configurator.data.EventWithStaticParams
import dat.sdk.library.configurator.data.ExtendedEventParams
import dat.sdk.library.configurator.enums.TrackerEnum
import dat.sdk.library.utils.UrlUtils
import android.net.Uri
import listeners.EventListener
import settings.TrackerSettings

/**
 * Sends a tracker event to each of its configured links: the event's static values and its
 * placeholder params are filled in, its append params are added to the query, and the listener
 * is told the event was created.
 */
class EventSender(
    private val links: Map<TrackerEnum, List<String>>,
    private val trackerSettings: TrackerSettings,
    private val listener: EventListener?
) {
    fun send(event: EventWithStaticParams, extendedEventParams: ExtendedEventParams?) {
        val ssid = AdsConfigurator.ssid ?: ""
        for (template in links[event.event].orEmpty()) {
            var url = template
                .replace("{{TIMESTAMP}}", event.timestamp)
                .replace("{{DATID}}", event.datId)
                .replace("{{SID}}", ssid)
                .replace("{{PLATFORM}}", event.platformType?.name ?: "")
                .replace("{{BIGSCREEN}}", if (event.isTv) "1" else "0")
            if (extendedEventParams != null) {
                for ((pattern, value) in extendedEventParams.paramsForPlaceholder) {
                    url = url.replace(Regex(pattern), Regex.escapeReplacement(value))
                }
                if (extendedEventParams.paramsForAppend.isNotEmpty()) {
                    val builder = Uri.parse(url).buildUpon()
                    for ((key, value) in extendedEventParams.paramsForAppend) {
                        builder.appendQueryParameter(key, value)
                    }
                    url = builder.build().toString()
                }
            }
            trackerSettings.track(event.event, UrlUtils.prepareUrl(url))
        }
        listener?.onEventCreated(event.event, ssid)
    }
}
