package ru.alnera.ads.slots.bravivio.manifestparser.enums

/**
 * Kinds of stream manifest the mid-roll markers are read from.
 */
enum class ManifestTypes {
    HLS_MANIFEST,
    DASH_MANIFEST,
    UNSUPPORTED
}
