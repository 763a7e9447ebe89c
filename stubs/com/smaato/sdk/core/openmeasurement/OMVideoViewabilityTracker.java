// Stand-in for the Smaato SDK (not served): the viewability tracker of video ads. Viewability is not measured here, so its static steps have no work.
package com.smaato.sdk.core.openmeasurement;

import com.iab.omid.library.smaato.adsession.media.MediaEvents;

public class OMVideoViewabilityTracker {
    public static void b(OMVideoViewabilityTracker tracker, VideoProps videoProps, MediaEvents mediaEvents) {
    }
}
