/*
 * Forwards debug, error and verbose messages to Android's Log only when BuildConfig.DEBUG is true,
 * so release builds write nothing.
 */
package alnera.ru.domain.utils

import android.util.Log

import alnera.ru.ctv.BuildConfig

/**
 * Log that writes only in debug builds.
 */
object LogD {

    @JvmStatic
    fun d(tag: String, message: String) {
        if (BuildConfig.DEBUG) Log.d(tag, message)
    }

    @JvmStatic
    fun e(tag: String, message: String) {
        if (BuildConfig.DEBUG) Log.e(tag, message)
    }

    @JvmStatic
    fun v(tag: String, message: String) {
        if (BuildConfig.DEBUG) Log.v(tag, message)
    }
}
