// Stand-in for the Smaato SDK (not served): the maker of VAST event trackers.
package com.smaato.sdk.video.vast.tracking;

public class VastEventTrackerCreator {

}
