package ads.config

/**
 * The ad settings a VAST manager is built with. The managers only pass it on.
 */
class AdsConfig
