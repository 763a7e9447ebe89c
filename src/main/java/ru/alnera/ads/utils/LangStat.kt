package ru.alnera.ads.utils

/**
 * Language of the app, sent with the ad statistics.
 */
enum class LangStat(val value: String) {
    RU("ru"),
    EN("en")
}
