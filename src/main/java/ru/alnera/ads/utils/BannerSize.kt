package ru.alnera.ads.utils

/**
 * The room a banner may take: its width and the widest it may grow, in pixels.
 */
data class BannerSize(
    val width: Int,
    val maxWidth: Int
)
