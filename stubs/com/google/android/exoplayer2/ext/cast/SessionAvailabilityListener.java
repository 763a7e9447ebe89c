// Stand-in for ExoPlayer's cast extension (not served): SessionAvailabilityListener, told when a
// cast session becomes available or goes away.
package com.google.android.exoplayer2.ext.cast;

public interface SessionAvailabilityListener {
    void onCastSessionAvailable();

    void onCastSessionUnavailable();
}
