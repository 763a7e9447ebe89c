package ru.alnera.ads.models

/**
 * The channel an ad slot is opened on.
 */
abstract class AbstractDataSlot(
    val channelId: Int,
    val channelName: String,
    val channelTz: Int
)
