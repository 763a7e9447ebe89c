/*
 * Reports a metrics event when the rights-holder tab is opened and records whether it was reached
 * from settings or from the side bar.
 */
package alnera.ru.ctv.Statitics

import tv.alnera.adsmodule.LogD

class CopyrightReporter  {

    companion object {

        @JvmStatic
        fun sendEvent(copyrightSource: CopyrightSource) {
            // Exceptions from logging or from the metrics call are printed here instead of being
            // thrown to the caller.
            try {
                val source: String = when (copyrightSource) {
                    CopyrightSource.SETTINGS -> "settings"
                    CopyrightSource.SIDEBAR -> "side bar"
                }
                val params = mapOf(
                    "source" to source
                )
                LogD.d("REPORTER", "Go to the right holder tab -> $params")
                tv.alnera.limemetrica.LimeMetrica.reportEvent(
                    "Go to the right holder tab",
                    params.toMap()
                )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }
}
