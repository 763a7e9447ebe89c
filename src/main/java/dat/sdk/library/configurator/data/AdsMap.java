package dat.sdk.library.configurator.data;

import dat.sdk.library.configurator.enums.AdType;

import java.util.HashMap;

/**
 * Ad lists keyed by ad type, as read from the config.
 */
public class AdsMap extends HashMap<AdType, AdList> {
}
