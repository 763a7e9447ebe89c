// Stand-in for the Smaato SDK (not served): the quartiles of VAST video progress.
package com.smaato.sdk.video.vast.vastplayer;

public enum VastVideoPlayerModel$Quartile {
    ZERO, FIRST, MID, THIRD
}
