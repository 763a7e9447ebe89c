/*
 * Reports TVIS creative events through two channels: TechAnalytics receives enum-typed events, and
 * AppMetrica receives maps under StatisticValues.TVIS_METRICS. Each map has one level fewer than
 * the TTABC events, with the stage key, then a channel key "channelId:channelTz:channelName", then
 * the platform string, and no block placement. The AppMetrica part is sent only when slot data is
 * non-null, while any TechAnalytics call in the same method runs whatever the slot data is. Click
 * sends only the map, while end and no-wrapper send only the TechAnalytics event.
 */
package ru.alnera.ads.statistic

import io.appmetrica.analytics.AppMetrica
import ru.alnera.ads.models.tvisData.TvisSlotData
import ru.alnera.ads.utils.AdsLogger
import ru.alnera.ads.utils.AdsTuning
import tv.alnera.vitrinaevents.TechAnalytics
import tv.alnera.vitrinaevents.utils.AdErrorData
import tv.alnera.vitrinaevents.utils.AnalyticsEventsEnum

object TvisReporter {
    /**
     * Sends only the TVIS_CLICK map; a null slot sends nothing.
     */
    fun sendTvisCreativeClicked(tvisSlotData: TvisSlotData?) {
        if (tvisSlotData != null) {
            reportEvent(
                StatisticValues.TVIS_METRICS,
                linkedMapOf(
                    StatisticValues.TVIS_CLICK to
                            linkedMapOf(
                                "${tvisSlotData.channelId}" + ":" + "${tvisSlotData.channelTz}" + ":" + "${tvisSlotData.channelName}" to getPlatform()
                            )
                )
            )
        }
    }

    /**
     * Sends only the TechAnalytics end event, with no AppMetrica map.
     */
    fun sendTvisCreativeEnd(tvisSlotData: TvisSlotData?) {
        TechAnalytics.sendEvents(AnalyticsEventsEnum.TVIS_CREATIVE_END)
    }

    /**
     * Sends the TechAnalytics event first and then, if slot data is present, a TVIS_EXPAND map.
     */
    fun sendTvisCreativeExpanded(tvisSlotData: TvisSlotData?) {
        TechAnalytics.sendEvents(AnalyticsEventsEnum.TVIS_CREATIVE_EXPANDED)
        if (tvisSlotData != null) {
            reportEvent(
                StatisticValues.TVIS_METRICS,
                linkedMapOf(
                    StatisticValues.TVIS_EXPAND to
                            linkedMapOf(
                                "${tvisSlotData.channelId}" + ":" + "${tvisSlotData.channelTz}" + ":" + "${tvisSlotData.channelName}" to getPlatform()
                            )
                )
            )
        }
    }

    /**
     * Sends the TechAnalytics start event and, if slot data is present, a TVIS_SHOW map for the
     * channel.
     */
    fun sendTvisCreativeStart(tvisSlotData: TvisSlotData?) {
        TechAnalytics.sendEvents(AnalyticsEventsEnum.TVIS_CREATIVE_START)
        if (tvisSlotData != null) {
            reportEvent(
                StatisticValues.TVIS_METRICS,
                linkedMapOf(
                    StatisticValues.TVIS_SHOW to
                            linkedMapOf(
                                "${tvisSlotData.channelId}" + ":" + "${tvisSlotData.channelTz}" + ":" + "${tvisSlotData.channelName}" to getPlatform()
                            )
                )
            )
        }
    }

    /**
     * The error text goes only to TechAnalytics, inside AdErrorData with an empty second argument.
     * The AppMetrica TVIS_ERROR map records just the channel and platform, not the message.
     */
    fun sendTvisError(tvisSlotData: TvisSlotData?, error: String) {
        TechAnalytics.sendEvents(AnalyticsEventsEnum.TVIS_ERROR, AdErrorData(error, ""))
        if (tvisSlotData != null) {
            reportEvent(
                StatisticValues.TVIS_METRICS,
                linkedMapOf(
                    StatisticValues.TVIS_ERROR to
                            linkedMapOf(
                                "${tvisSlotData.channelId}" + ":" + "${tvisSlotData.channelTz}" + ":" + "${tvisSlotData.channelName}" to getPlatform()
                            )
                )
            )
        }
    }

    /**
     * Takes no slot data, so it only sends the TechAnalytics event.
     */
    fun sendTvisRequestNoWrapper() {
        TechAnalytics.sendEvents(AnalyticsEventsEnum.TVIS_REQUEST_NO_WRAPPER)
    }

    /**
     * Same rule as in TTABCReporter: ATV in TV mode and ANDROID otherwise, read on every call.
     */
    private fun getPlatform(): String {
        return if (AdsTuning.isTvMode) StatisticValues.ATV else StatisticValues.ANDROID
    }

    /**
     * Logs under the fixed tag "ads_tvis_metrics" and then passes the map to AppMetrica as it is,
     * without copying it.
     */
    private fun reportEvent(nameEvent: String, parameters: Map<String, Any>) {
        AdsLogger.d("ads_tvis_metrics", mapOf(nameEvent to parameters).toString())
        AppMetrica.reportEvent(nameEvent, parameters)
    }
}
