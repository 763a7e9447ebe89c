package app.log

import android.util.Log

/**
 * Debug log of the ads manager.
 */
object Log2 {
    private const val TAG = "AdsManager"

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }
}
