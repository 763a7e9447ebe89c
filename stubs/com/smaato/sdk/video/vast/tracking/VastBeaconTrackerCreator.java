// Stand-in for the Smaato SDK (not served): the maker of VAST beacon trackers.
package com.smaato.sdk.video.vast.tracking;

public class VastBeaconTrackerCreator {

}
