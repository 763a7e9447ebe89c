package tv.alnera.adsmodule

import android.util.Log
import alnera.ru.ctv.BuildConfig

/**
 * Log of the ads module that writes only in debug builds.
 */
object LogD {
    @JvmStatic
    fun d(tag: String, message: String) {
        if (BuildConfig.DEBUG) Log.d(tag, message)
    }
}
