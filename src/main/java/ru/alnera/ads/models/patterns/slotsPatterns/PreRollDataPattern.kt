package ru.alnera.ads.models.patterns.slotsPatterns

import ru.alnera.ads.enums.AdsPatterns

/**
 * Представляет паттерн для рекламы перед видео.
 *
 * @param adsPatterns Паттерны рекламы.
 * @param allowFirstStart Разрешить рекламу при первом запуске.
 * @param adsAmount Количество рекламы.
 * @param allowNotTargetAds Разрешить нетаргетированную рекламу.
 * @param showDisableAdsButton Показывать кнопку отключения рекламы.
 * @param waitToAds Ожидание перед показом рекламы.
 * @param videoAdTimeoutMill Таймаут рекламы.
 */
data class PreRollDataPattern(
    val adsPatterns: List<AdsPatterns> = listOf(),
    val allowFirstStart: Boolean = false,
    val adsAmount: Int = 0,
    val allowNotTargetAds: Boolean = true,
    val showDisableAdsButton: Boolean = false,
    val waitToAds: Boolean = true,
    val videoAdTimeoutMill: Int = 30000
)
