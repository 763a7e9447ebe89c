package dat.sdk.library.configurator.data;

import java.util.ArrayList;

/**
 * Ads of one ad type, in the order they are tried.
 */
public class AdList extends ArrayList<DataAds.Ad> {
}
