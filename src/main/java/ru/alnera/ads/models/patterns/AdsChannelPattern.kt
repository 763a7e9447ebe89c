/*
 * Holds a channel's list of AdsPatterns, which is empty unless one is given.
 */
package ru.alnera.ads.models.patterns

import ru.alnera.ads.enums.AdsPatterns

data class AdsChannelPattern(
    val adsSdkList: List<AdsPatterns> = emptyList()
)
