package valvovia.format

import android.util.Log

/**
 * Debug log of the ad engine: the message gets the current time in milliseconds appended.
 */
object MessageFormatter {
    @JvmStatic
    fun logWithTime(message: String, tag: String) {
        Log.d(tag, message + System.currentTimeMillis())
    }
}
