package listeners

/**
 * Receives the content player's manifest with the time it arrived.
 */
interface PlayerManifestListener {
    fun onManifest(manifest: Any?, timestamp: Long)
}
