// Stand-in for the Smaato SDK (not served): the parser of VAST beacons. The network is not served, so no document is parsed and no error is kept.
package com.smaato.sdk.video.vast.parser;

import java.util.ArrayList;

public class VastBeaconParser {
    public static void a(VastBeaconParser parser, ArrayList errors, Exception exception) {
    }
}
