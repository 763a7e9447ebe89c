package tv.alnera.vitrinaevents.utils

import android.util.Log

/**
 * Log of the vitrina module; enabled is cleared for channels that ask for no logging.
 */
object LogD {

    @Volatile
    var enabled: Boolean = true

    fun d(tag: String, message: String) {
        if (enabled) Log.d(tag, message)
    }

    fun e(tag: String, message: String) {
        if (enabled) Log.e(tag, message)
    }
}
