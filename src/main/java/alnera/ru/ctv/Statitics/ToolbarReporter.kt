/*
 * Reports toolbar actions to metrics under a single event name. Each action is identified by the
 * only key in its parameter map, and that key's value is null. Any exception is printed and not
 * rethrown, so a reporting failure does not reach the toolbar code.
 */
package alnera.ru.ctv.Statitics

class ToolbarReporter {
    companion object {

        @JvmStatic
        fun sendEventFavorites() {
            try {
                // The key alone carries the meaning here, since its value is always null.
                val params = mapOf(
                    "favorites" to null
                )
                tv.alnera.limemetrica.LimeMetrica.reportEvent("Toolbar", params)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Sends the same event name as the favorites report. Only the parameter key differs.
         */
        @JvmStatic
        fun sendEventSearch() {
            try {
                val params = mapOf(
                    "search" to null
                )
                tv.alnera.limemetrica.LimeMetrica.reportEvent("Toolbar", params)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun sendEventTvChannelDisplay() {
            try {
                // The key contains spaces and is sent exactly as written, with a null value like
                // the other toolbar events.
                val params = mapOf(
                    "tv channel display" to null
                )
                tv.alnera.limemetrica.LimeMetrica.reportEvent("Toolbar", params)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }
}
