// Stand-in for the Yandex Mobile Ads instream SDK (not served): a playback failure of the ad player, with its reason and cause.
package com.yandex.mobile.ads.instream.player.ad.error;

public final class InstreamAdPlayerError extends Exception {
    private final Reason reason;

    public InstreamAdPlayerError(Reason reason, Throwable cause) {
        super(cause);
        this.reason = reason;
    }

    public enum Reason {
        UNKNOWN
    }
}
