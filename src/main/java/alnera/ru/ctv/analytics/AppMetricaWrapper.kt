/*
 * Sends metrica events on to AppMetrica.
 */
package alnera.ru.ctv.analytics

import io.appmetrica.analytics.AppMetrica

import tv.alnera.limemetrica.common.MetricaEvents

/**
 * Metrica that reports events to AppMetrica; own-metrica-only events don't reach it.
 */
class AppMetricaWrapper(
    version: String,
    isTvMode: Boolean
) : MetricaEvents(version, isTvMode) {

    override fun reportEvent(eventName: String, map: Map<String, *>) {
        AppMetrica.reportEvent(eventName, map)
    }

    override fun reportEvent(eventName: String, value: String) {
        AppMetrica.reportEvent(eventName, value)
    }

    /**
     * The source is the only key, or "unknown" when null: source null and message "timeout" gives
     * {unknown=timeout}.
     */
    override fun reportBadEvent(source: String?, errorMessage: String) {
        AppMetrica.reportEvent("Bad event", mapOf((source ?: "unknown") to errorMessage))
    }
}
