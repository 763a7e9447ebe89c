// Stand-in for the Smaato SDK (not served): the SDK's own beacon events.
package com.smaato.sdk.video.vast.model;

public enum VastBeaconEvent {
    SMAATO_VIDEO_CLICK_TRACKING
}
