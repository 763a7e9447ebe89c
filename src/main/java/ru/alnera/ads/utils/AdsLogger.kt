package ru.alnera.ads.utils

import android.util.Log
import ru.alnera.ads.models.adsdata.AdsBlock

/**
 * Log output of the ads SDK, under one default tag unless a tag is given.
 */
object AdsLogger {
    private const val TAG = "ads_sdk"

    fun e(tag_: String = TAG, log: String) {
        Log.e(tag_, log)
    }

    fun i(tag_: String = TAG, log: String) {
        Log.i(tag_, log)
    }

    fun d(tag_: String = TAG, log: String) {
        Log.d(tag_, log)
    }

    fun info(tag_: String = TAG, log: String) {
        Log.i(tag_, log)
    }

    /**
     * A block in one line for the logs.
     */
    fun adsDataLog(adsBlock: AdsBlock): String =
        "id=${adsBlock.id} code=${adsBlock.code} typeSdk=${adsBlock.typeSdk} url=${adsBlock.url}"
}
