/*
 * Turns one of three VideoFragment handlers into a Function1, chosen by switching_field. Value 0
 * takes ad slot events, 1 takes ad-playing changes, and any other value takes EPG id changes. The
 * argument is cast to that handler's type, so a mismatched value throws ClassCastException, and
 * the handler's result is returned unchanged.
 */
package valvovia.player2;

import kotlin.jvm.functions.Function1;

import alnera.ru.ctv.VideoPlayer.Fragments.VideoFragment;
import alnera.ru.ctv.ui.ads.IsAdPlayingData;

import ru.alnera.ads.events.typeslot.TypeSlotEvent;

public final class VideoFragmentFunction implements Function1 {
    public final VideoFragment fragment;
    public final int switching_field;

    public VideoFragmentFunction(VideoFragment videoFragment, int i) {
        this.switching_field = i;
        this.fragment = videoFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int i = this.switching_field;
        VideoFragment videoFragment = this.fragment;
        switch (i) {
            case 0:
                return VideoFragment.onAdSlotEvent(videoFragment, (TypeSlotEvent) value);
            case 1:
                return VideoFragment.onAdPlayingChanged(videoFragment, (IsAdPlayingData) value);
            default:
                return VideoFragment.onEpgIdChanged(videoFragment, (Long) value);
        }
    }
}
