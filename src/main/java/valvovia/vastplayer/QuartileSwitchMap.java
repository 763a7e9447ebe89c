/*
 * Lookup table that turns each Quartile constant's ordinal into a fixed case number: FIRST is 1,
 * MID is 2, THIRD is 3 and ZERO is 4.
 */
package valvovia.vastplayer;

import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerModel$Quartile;

public abstract class QuartileSwitchMap {
    /**
     * The array is sized from values().length, so any constant not assigned below keeps the
     * default value 0.
     */
    public static final int[] $SwitchMap$com$smaato$sdk$video$vast$vastplayer$VastVideoPlayerModel$Quartile = new int[VastVideoPlayerModel$Quartile.values().length];

    static {
        // Each assignment has its own NoSuchFieldError catch, so a constant that is absent from
        // the enum at run time leaves the other entries filled.
        try {
            $SwitchMap$com$smaato$sdk$video$vast$vastplayer$VastVideoPlayerModel$Quartile[VastVideoPlayerModel$Quartile.FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$smaato$sdk$video$vast$vastplayer$VastVideoPlayerModel$Quartile[VastVideoPlayerModel$Quartile.MID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$smaato$sdk$video$vast$vastplayer$VastVideoPlayerModel$Quartile[VastVideoPlayerModel$Quartile.THIRD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$smaato$sdk$video$vast$vastplayer$VastVideoPlayerModel$Quartile[VastVideoPlayerModel$Quartile.ZERO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
