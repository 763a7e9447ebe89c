package debuglog

import android.util.Log

/**
 * Debug log of the ad engine: the message gets the current time in milliseconds appended.
 */
object Log2 {
    @JvmStatic
    fun logWithTime(message: StringBuilder, tag: String) {
        Log.d(tag, message.append(System.currentTimeMillis()).toString())
    }
}
