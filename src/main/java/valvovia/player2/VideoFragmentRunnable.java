/*
 * Packs thirteen deferred fragment actions into one Runnable, chosen by switching_field when it
 * runs. Each case calls a single VideoFragment static method with the stored fragment and returns.
 * Values 0 to 11 each have their own action, and every other value sets the HBB layout params.
 */
package valvovia.player2;

import alnera.ru.ctv.VideoPlayer.Fragments.VideoFragment;

public final class VideoFragmentRunnable implements Runnable {
    public final VideoFragment fragment;
    /**
     * Fixed at construction, so each run of one instance repeats the same action and the instance
     * can be posted again.
     */
    public final int switching_field;

    public VideoFragmentRunnable(VideoFragment videoFragment, int i) {
        this.switching_field = i;
        this.fragment = videoFragment;
    }

    @Override
    public final void run() {
        int i = this.switching_field;
        VideoFragment videoFragment = this.fragment;
        switch (i) {
            case 0:
                VideoFragment.checkNetworkOnDelay(videoFragment);
                return;
            case 1:
                VideoFragment.updateNextPrevControls(videoFragment);
                return;
            case 2:
                VideoFragment.updateNextPrevControlsNow(videoFragment);
                return;
            case 3:
                VideoFragment.initSoundObserverNow(videoFragment);
                return;
            case 4:
                VideoFragment.updateChannelControls(videoFragment);
                return;
            case 5:
                VideoFragment.clearAdTextView(videoFragment);
                return;
            case 6:
                VideoFragment.refreshViewSize(videoFragment);
                return;
            case 7:
                VideoFragment.timerOff(videoFragment);
                return;
            case 8:
                VideoFragment.refreshVitrinaMuted(videoFragment);
                return;
            case 9:
                VideoFragment.hideSoundPanel(videoFragment);
                return;
            case 10:
                VideoFragment.hideBrightnessPanel(videoFragment);
                return;
            case 11:
                VideoFragment.notifyTvisStopped(videoFragment);
                return;
            default:
                // Any value above 11, or any negative value, ends here.
                VideoFragment.callSetHbbLayoutParams(videoFragment);
                return;
        }
    }
}
