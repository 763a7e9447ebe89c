package app.vast

/**
 * Receiver of a VastLoader2's results; the loader casts it to BaseVastManager2.
 */
interface VastListener
