package ru.alnera.ads.ad.players.vpaid

/**
 * Value of the ad page's "controls" parameter: pre-rolls show the page's own controls, mid-rolls
 * play over the stream without them.
 */
internal const val PREROLL_CONTROLS = 1
internal const val BRAVIVIO_CONTROLS = 0
