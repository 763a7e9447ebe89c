package alnera.ru.ctv.Advert.Midrolls

/**
 * Receives the stream's manifest with the player position, so mid-roll marks can be found in it.
 */
interface ParseManifest {
    fun startParsingManifest(manifest: Any?, playerPosition: Long)
}
