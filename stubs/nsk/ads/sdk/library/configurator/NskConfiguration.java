// Stand-in for the NSK ad SDK (not served): its configuration and tracker. The tracking service is not
// rebuilt, so an event is only written to the log.
package nsk.ads.sdk.library.configurator;

import nsk.ads.sdk.library.common.logs.NLog;
import nsk.ads.sdk.library.configurator.enums.TrackerEnum;

public class NskConfiguration {
    public static void sendEvent(TrackerEnum event, String blockUid) {
        NLog.printConfLog("tracker event " + event + ", block " + blockUid);
    }
}
