package bravivio

import android.util.Log

/**
 * Debug log of the mid-roll engine: the message gets the value appended.
 */
object DebugLog {
    @JvmStatic
    fun logValue(message: StringBuilder, value: String, tag: String) {
        Log.d(tag, message.append(value).toString())
    }
}
