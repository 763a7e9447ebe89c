/*
 * Reports whether the EPG and stream connections succeeded. The two public methods differ only in
 * the value they pass to the shared send, which picks the result key from the success flag.
 */
package alnera.ru.ctv.Statitics

import tv.alnera.limemetrica.LimeMetrica

/**
 * Each method sends a "Connect" event: { point : { "successfully" or "error" : domain or error } }.
 * Errors are printed and swallowed.
 */
class ConnectStatisticReporter {
    companion object {

        @JvmStatic
        fun sendConnectEpg(domain: String, isSuccess: Boolean, error: String?) {
            // On failure the domain and error are joined. For example, domain "d" with a null
            // error gives "d:".
            send("epg", isSuccess, if (isSuccess) domain else "$domain:${error ?: ""}")
        }

        @JvmStatic
        fun sendConnectStream(isSuccess: Boolean, error: String?) {
            // Without an error text the value is empty, including on success.
            send("stream", isSuccess, error ?: "")
        }

        private fun send(point: String, isSuccess: Boolean, value: String) {
            try {
                val result = tv.alnera.limemetrica.base.Response.getByBoolean(isSuccess).value
                LimeMetrica.reportEvent("Connect", mapOf(point to mapOf(result to value)))
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }
}
