package ru.alnera.ads.models.patterns.slotsPatterns

/**
 * Представляет паттерн для рекламы после окончания видео.
 *
 * @param showDisableAdsButton Показывать кнопку отключения рекламы.
 * @param postRollEnabled Включена ли реклама после видео.
 * @param videoAdTimeoutMill Таймаут для рекламы.
 */
data class PostRollDataPattern(
    val showDisableAdsButton: Boolean = false,
    val postRollEnabled: Boolean = true,
    val videoAdTimeoutMill: Int = 30000
)
