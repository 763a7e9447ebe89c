package ads.manager

/**
 * Marks a VAST manager as the receiver of its loaders' results.
 */
interface AdsLoaderCallback
