package ru.alnera.ads.enums

/**
 * Where the advertising id comes from: the device id, or a random one when tracking is limited.
 */
enum class Lmt {
    DEVICE,
    RANDOM
}
