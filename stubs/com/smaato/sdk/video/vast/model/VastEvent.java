// Stand-in for the Smaato SDK (not served): the VAST tracking events.
package com.smaato.sdk.video.vast.model;

public enum VastEvent {
    PAUSE, RESUME, SKIP, COMPLETE
}
