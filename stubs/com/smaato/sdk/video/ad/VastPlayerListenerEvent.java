// Stand-in for the Smaato SDK (not served): the events the VAST player reports to its listener.
package com.smaato.sdk.video.ad;

public enum VastPlayerListenerEvent {
    SMAATO_VIDEO_CLICKED, SMAATO_VIDEO_PAUSED, SMAATO_VIDEO_RESUMED, SMAATO_VIDEO_SKIPPED, SMAATO_VIDEO_COMPLETED
}
