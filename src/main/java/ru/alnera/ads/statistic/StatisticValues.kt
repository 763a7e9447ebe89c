/*
 * Constant strings shared by the reporters: a log tag, top-level event names, the platform values
 * and the per-step event keys that LimeAdsReporter nests under ADS_NAME.
 */
package ru.alnera.ads.statistic

/**
 * Log tag of the TTABC statistics.
 */
const val ADS_TTABC = "ads_ttabc"

/**
 * Names of the ads statistics events and of their keys.
 */
object StatisticValues {
    const val ADS_STAT_TAG = "ads_statistic"

    const val ADS_NAME = "ads"
    const val TTABC_NAME = "TTABC"
    const val TVIS_METRICS = "tvis_metrics"

    /**
     * LimeAdsReporter picks ANDROID or ATV from AdsTuning.isTvMode.
     */
    const val ANDROID = "android"
    const val ATV = "atv"

    const val SLOT_NAME = "slot"
    const val REQUESTER = "request"
    const val RECEIVED = "received"
    const val NO_ADS = "no_ads"
    const val ERROR_LOAD = "error_load"
    const val SHOWN = "shown"
    const val ERR_WATCH = "error_show"
    const val CLICK_ADS = "click"
    const val SKIPP_ADS = "skip"
    const val SKIPP_BACK = "skip_back"
    const val DELETED = "deleted"
    const val BLOCKED = "blocked"
    const val TAG_END = "tags_end"

    const val TVIS_SHOW = "show"
    /**
     * Has the same text, "click", as CLICK_ADS.
     */
    const val TVIS_CLICK = "click"
    const val TVIS_EXPAND = "expand"
    const val TVIS_ERROR = "error"
}
