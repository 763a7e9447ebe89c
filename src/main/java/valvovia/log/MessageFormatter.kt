package valvovia.log

import android.util.Log

/**
 * Debug log of the mid-roll engine: the message gets the current time in milliseconds appended.
 */
object MessageFormatter {
    @JvmStatic
    fun formatTimed(message: String, tag: String) {
        Log.d(tag, message + System.currentTimeMillis())
    }
}
