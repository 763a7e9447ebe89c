package ads.logging

import android.util.Log

/**
 * Debug log of the VAST managers: the message gets the current time in milliseconds appended.
 */
object Log2 {
    @JvmStatic
    fun logTimed(message: StringBuilder, tag: String) {
        Log.d(tag, message.append(System.currentTimeMillis()).toString())
    }
}
