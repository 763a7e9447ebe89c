package ru.alnera.ads.utils

/**
 * Settings the app sets on the ads SDK, shared by every manager.
 */
object AdsTuning {
    @JvmField
    var language: LangStat = LangStat.RU

    /**
     * Difference between the server clock and the device clock, in milliseconds.
     */
    @JvmField
    var timeDiff: Long = 0L

    var tvMode: Boolean = false
    val isTvMode: Boolean get() = tvMode

    @JvmField
    var autoPaused: Boolean = false

    @JvmField
    var premiumEnabled: Boolean = false

    @JvmField
    var playerFts: Long = 0L

    var muteVitrina: Boolean = false
    val isMuteVitrina: Boolean get() = muteVitrina

    var muteNsk: Boolean = false
    val isMuteNsk: Boolean get() = muteNsk

    @JvmField
    var muteMode: Boolean = false
}
