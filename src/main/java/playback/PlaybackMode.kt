package playback

/**
 * The VAST managers' playback mode, under the name the ads manager uses.
 */
typealias PlaybackMode = ads.mode.PlaybackMode
