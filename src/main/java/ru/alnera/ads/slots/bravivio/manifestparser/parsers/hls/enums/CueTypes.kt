package ru.alnera.ads.slots.bravivio.manifestparser.parsers.hls.enums

/**
 * Kinds of ad break marked in the stream, by the code the marker carries.
 */
enum class CueTypes(val cueType: Int) {
    FEDERAL(1),
    REGIONAL(2),
    UNDEFINED(-1)
}
