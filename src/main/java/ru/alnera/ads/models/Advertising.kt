package ru.alnera.ads.models

import ru.alnera.ads.enums.Lmt

/**
 * The advertising id sent with ad requests, and where it came from.
 */
data class Advertising(
    val appsflyerID: String,
    val lmt: Lmt
) {
    val advertising: String
        get() = appsflyerID
}
