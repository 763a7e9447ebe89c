// Stand-in for the Smaato SDK (not served): the player's state that tracking urls are filled from: the position and whether sound is off.
package com.smaato.sdk.video.vast.tracking.macro;

public class PlayerState {
    public final long offsetMillis;
    public final boolean isMuted;

    public PlayerState(long offsetMillis, boolean isMuted) {
        this.offsetMillis = offsetMillis;
        this.isMuted = isMuted;
    }
}
