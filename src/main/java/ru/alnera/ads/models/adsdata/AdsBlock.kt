package ru.alnera.ads.models.adsdata

/**
 * One ad block from the ads settings: where to request it (url), which SDK plays it (typeSdk) and
 * its place in the order (sort).
 */
abstract class AdsBlock(
    val id: String,
    val url: String,
    val code: String,
    val typeSdk: String,
    val typeIdentity: String,
    val enableCache: Boolean,
    val sort: Int,
    val applovinSdkKey: String?
)
