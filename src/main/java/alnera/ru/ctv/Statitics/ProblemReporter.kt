package alnera.ru.ctv.Statitics

import tv.alnera.limemetrica.LimeMetrica

/**
 * Sends a sent problem report as "Problem report": { source : { problem : platform, ... } }.
 * Errors are printed and swallowed.
 */
class ProblemReporter {
    companion object {

        @JvmStatic
        fun sendEvent(source: Any?, problems: ArrayList<*>?, tvMode: Boolean) {
            try {
                val platform = if (tvMode) "tv" else "mobile"
                val problemMap = LinkedHashMap<String, Any>()
                problems?.forEach { problemMap[it.toString()] = platform }
                LimeMetrica.reportEvent("Problem report", mapOf(source.toString() to problemMap))
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }
}
