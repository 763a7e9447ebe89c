package ru.alnera.ads.ad.loaders.base

/**
 * Commands a manager sends to an ad player.
 */
enum class PlayerAction {
    PREPARE,
    START,
    PAUSE,
    RESUME,
    DESTROY
}
