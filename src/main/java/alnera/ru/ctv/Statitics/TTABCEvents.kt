/*
 * Sends an activation event to metrics, skipping a reply equal to the last one sent, and also
 * stores a TV-mode flag.
 */
package alnera.ru.ctv.Statitics

import tv.alnera.limemetrica.LimeMetrica

class TTABCEvents {

    companion object {

        private var lastIsActivate: Reply? = null
        private var isTvMode = false

        @JvmStatic
        fun sendActivationTTABC(reply: Reply) {
            try {
                // Consecutive equal replies are dropped. The first call always sends, because
                // lastIsActivate starts as null.
                if (lastIsActivate == reply) {
                    return
                }
                // The reply is stored before reporting, so a failed report still suppresses a
                // later repeat of the same reply.
                lastIsActivate = reply
                val event = "ТТАВС"
                reportEvent(event, LinkedHashMap<String, Any?>().also {
                    it["активация"] = reply.getValue()
                })
            } catch (_: Exception) { }
        }

        private fun reportEvent(event: String, params: Map<String, Any?>) {
            LimeMetrica.reportEvent(event, params.toMap())
        }

        @JvmStatic
        fun setTvMode(isTvMode: Boolean) {
            this.isTvMode = isTvMode
        }
    }
}
