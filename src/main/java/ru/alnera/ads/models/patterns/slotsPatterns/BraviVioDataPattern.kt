package ru.alnera.ads.models.patterns.slotsPatterns

import ru.alnera.ads.enums.LgType

/**
 * Представляет паттерн для рекламы в середине видео.
 *
 * @param waitToAds Ожидание перед показом рекламы.
 * @param finishOnTimer Завершение рекламы по таймеру.
 * @param lgType Тип LgType для рекламы.
 * @param adsAfterVitrina Показывать рекламу после витрины.
 * @param delay Задержка перед показом рекламы.
 * @param midToEndScte Реклама для midToEnd SCTE.
 */
class BraviVioDataPattern(
    val waitToAds: Boolean = true,
    val finishOnTimer: Boolean = true,
    val lgType: LgType = LgType.LIME,
    val adsAfterVitrina: Boolean = false,
    val delay: Long = 0L,
    val midToEndScte: Boolean = false
)
