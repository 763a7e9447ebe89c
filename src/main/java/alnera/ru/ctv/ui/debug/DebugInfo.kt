/*
 * Parses a bracketed debug string of comma-separated KEY=value pairs into a map at construction
 * and exposes a few entries as nullable strings.
 */
package alnera.ru.ctv.ui.debug

class DebugInfo(debug: String) {

    private val debugMap: HashMap<String, String> = HashMap()

    init {
        // strip the enclosing brackets, then parse "KEY=value" pairs separated by commas
        val strCleared = StringBuilder(debug)
        // Removes the first and last characters unconditionally; an empty input throws from the
        // constructor.
        strCleared.deleteCharAt(0).deleteCharAt(strCleared.length - 1)
        val debugString = strCleared.toString()
        val debugPairs = debugString.split(",")
        debugPairs.forEach { pair ->
            try {
                val keyValue = pair.split("=")
                // Spaces are stripped from the key only; a pair without '=' throws, is printed and
                // skipped, and a repeated key keeps its last value.
                debugMap[keyValue.first().replace(" ", "")] = keyValue[1]
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    fun getServiceProvider(): String? {
        return debugMap["ORG"]
    }

    fun getServerNameWithTime(): String? {
        val name = debugMap["SERVER_NAME"]
        val time = debugMap["SERVER_DATETIME"]
        if (name != null) {
            return if (time != null) {
                "$name $time"
            } else {
                name
            }
        }
        return null
    }

    fun getLocation(): String? {
        val country = debugMap["COUNTRY"]
        val region = debugMap["REGION"]
        val city = debugMap["CITY"]
        // Null only when all three are missing; otherwise gaps become empty, so only CITY=X gives
        // "  X ".
        return if (country == null && region == null && city == null) {
            null
        } else {
            "${country ?: ""} ${region ?: ""} ${city ?: ""} "
        }

    }

    fun getIP(): String? {
        return debugMap["REMOTE_IP"]
    }


}
