package ru.alnera.ads.slots.base.managerstate

import ru.alnera.ads.utils.AdsLogger

internal const val LOG_TAG = "ads_manager_state"

/**
 * Log output of the manager state machine.
 */
internal object Logger {
    fun e(tag: String, log: String) = AdsLogger.e(tag, log)

    fun d(tag: String, log: String) = AdsLogger.d(tag, log)
}
