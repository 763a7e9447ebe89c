/*
 * Builds nested maps that describe auto-pause events and reports each one to LimeMetrica under the
 * single event name held in autoPauseEventName. Each public send method keys the outer map by the
 * timer value in whole hours and nests an "on" or "off" map beneath it. sendReport calls sendLog
 * first, which does nothing, and then reports to LimeMetrica. All members live in the companion
 * object and keep no mutable state, so calls need no particular order.
 */
package alnera.ru.ctv.analytics

import android.util.Log
import alnera.ru.domain.models.playlist.ChannelData
import tv.alnera.limemetrica.LimeMetrica

class AutoPauseAnalytics {

    companion object {
        private val autoPauseEventName = "Автопауза"
        private val autoPauseEnabledEventName = "on"
        private val autoPauseDisabledEventName = "off"
        private val autoPauseEventNameAds = "реклама"
        private val autoPauseEventNamePause = "пауза"

        private fun sendLog(map: Map<String, Any>) {
            // intentionally empty
        }

        @JvmStatic
        private fun sendReport(map: Map<String, Any>) {
            sendLog(map)
            LimeMetrica.reportEvent(autoPauseEventName, map)
        }

        /**
         * Integer division truncates, so 5_400_000 ms (1.5 h) gives key 1 and anything under
         * 3_600_000 ms gives 0.
         */
        @JvmStatic
        fun timeStampToHours(timeValue: Long): Long = timeValue / 1000 / 60 / 60

        @JvmStatic
        fun calcInactivityTimeInMinutes(autoPauseEnableTime: Long): Long {
            val autoPauseDisableTime = System.currentTimeMillis()
            val timeDiff = (autoPauseDisableTime - autoPauseEnableTime) / 1000 / 60
            return timeDiff
        }

        @JvmStatic
        fun sendDisable(timerValue: Long, autoPauseEnableTime: Long) {
            // Builds {"<hours>": {"off": "<minutes inactive>"}}. Any exception is swallowed
            // without logging, while the enable methods log under the "AppMetrica" tag.
            try {
                val params = HashMap<String, Any>()
                val autoPauseDisabledParams = HashMap<String, String>()
                val timeKey = timeStampToHours(timerValue).toString()
                autoPauseDisabledParams[autoPauseDisabledEventName] =
                    calcInactivityTimeInMinutes(autoPauseEnableTime).toString()
                params[timeKey] = autoPauseDisabledParams
                sendReport(params)
            } catch (e: Exception) {
                // nothing to do
            }
        }

        @JvmStatic
        fun sendEnableAds(timerValue: Long, channel: ChannelData) {
            try {
                val params = HashMap<String, Any>()
                val autoPauseDisabledParams = HashMap<String, Any>()
                val adsParams = HashMap<String, String>()
                val timeKey = timeStampToHours(timerValue).toString()
                // Builds {"<hours>": {"on": {<ads key>: "ruName:id"}}}. toString() turns a null
                // ruName into the text "null" instead of throwing.
                adsParams[autoPauseEventNameAds] = channel.ruName.toString() + ":" + channel.id.toString()
                autoPauseDisabledParams[autoPauseEnabledEventName] = adsParams
                params[timeKey] = autoPauseDisabledParams
                sendReport(params)
            } catch (e: Exception) {
                Log.e("AppMetrica", e.stackTraceToString())
            }
        }

        @JvmStatic
        fun sendEnablePause(timerValue: Long, channel: ChannelData) {
            try {
                val params = HashMap<String, Any>()
                val autoPauseDisabledParams = HashMap<String, Any>()
                val pauseParams = HashMap<String, String>()
                val timeKey = timeStampToHours(timerValue).toString()
                // Same shape as sendEnableAds, but the innermost key is autoPauseEventNamePause.
                pauseParams[autoPauseEventNamePause] =
                    channel.ruName.toString() + ":" + channel.id.toString()
                autoPauseDisabledParams[autoPauseEnabledEventName] = pauseParams
                params[timeKey] = autoPauseDisabledParams
                sendReport(params)
            } catch (e: Exception) {
                Log.e("AppMetrica", e.stackTraceToString())
            }
        }
    }
}
