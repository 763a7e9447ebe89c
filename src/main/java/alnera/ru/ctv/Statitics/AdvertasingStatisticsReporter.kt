/*
 * Static helpers, callable from Java through @JvmStatic. Each builds only the innermost value, and
 * all of them pass it to one private send that wraps and reports it.
 */
package alnera.ru.ctv.Statitics

import tv.alnera.limemetrica.LimeMetrica

/**
 * Teletarget and tvis events, each sent as "Advertising": { kind : { action : channel key } } with
 * the channel key "name:id" (and ":timezone" for tvis). Errors are printed and swallowed.
 */
class AdvertasingStatisticsReporter {
    companion object {

        @JvmStatic
        fun sendShowTeletarget(channelName: String?, channelId: String?) {
            // Nulls are put into the key as text. For example, name "Ch1" with a null id gives
            // "Ch1:null".
            send("teletarget", "show", "$channelName:$channelId")
        }

        @JvmStatic
        fun sendClickTeletarget(channelName: String?, channelId: String?) {
            send("teletarget", "click", "$channelName:$channelId")
        }

        @JvmStatic
        fun sendErrorTeletarget(channelName: String?, channelId: String?, errorCode: String?, errorMessage: String?) {
            // Errors nest one level deeper. Code "404" and message "timeout" give { "Ch1:7" :
            // "404:timeout" } under "error".
            send("teletarget", "error", mapOf("$channelName:$channelId" to "$errorCode:$errorMessage"))
        }

        @JvmStatic
        fun sendErrorTvis(channelName: String?, channelId: String?, channelTimeZone: Any?, isTvMode: Boolean) {
            // The timezone can be any object and goes into the key through its string form; the TV
            // flag becomes the value "tv" or "mobile".
            send("tvis", "error", mapOf("$channelName:$channelId:$channelTimeZone" to if (isTvMode) "tv" else "mobile"))
        }

        /**
         * This is the single place that wraps and reports the value, so changing it changes every
         * advertising event.
         */
        private fun send(kind: String, action: String, value: Any) {
            try {
                LimeMetrica.reportEvent("Advertising", mapOf(kind to mapOf(action to value)))
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }
}
