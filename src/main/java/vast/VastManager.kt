package vast

/**
 * The VAST manager of a roll, under the name the DAT SDK uses.
 */
typealias VastManager = ads.vast.BaseVastManager2
