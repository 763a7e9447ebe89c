/*
 * One class implements six fragment listener interfaces, and each method forwards to a
 * VideoFragment method. switching_field picks the target only in the three methods that switch on
 * it. getFts maps 3, 5 and 7 to three different FTS getters and any other value to the teletarget
 * one. onReceived sends 4 to the channels-ready handler and the rest to channels-loaded.
 * onSoundChange sends 8 to hiding the unmute button and the rest to refreshing the mute state.
 */
package valvovia.player2;

import java.util.List;

import alnera.ru.ctv.Advert.VitrinaAds.AdsModuleManager;
import alnera.ru.ctv.Fragments.Interfaces.FragmentEpgInterface;
import alnera.ru.ctv.Services.SoundObserver;
import alnera.ru.ctv.VideoPlayer.Fragments.VideoFragment;
import alnera.ru.ctv.VideoPlayer.VideoWebViewListener;
import alnera.ru.ctv.ui.adapters.CarouselCallback;
import alnera.ru.domain.models.playlist.ChannelData;

import tv.alnera.hbb.FtsHelper;

public final class VideoFragmentCallbacks implements CarouselCallback, FragmentEpgInterface, VideoWebViewListener, FtsHelper, AdsModuleManager.LoadTvisListener, SoundObserver.ISoundChange {
    public final VideoFragment fragment;
    /**
     * onClicked, closeEpg and onSuccess do not read this value, so it matters only for the
     * interface the instance is registered as.
     */
    public final int switching_field;

    public VideoFragmentCallbacks(VideoFragment videoFragment, int i) {
        this.switching_field = i;
        this.fragment = videoFragment;
    }

    @Override
    public final void onClicked(ChannelData channelData) {
        VideoFragment.onCarouselChannelSelected(this.fragment, channelData);
    }

    @Override
    public final void closeEpg() {
        this.fragment.hideRelativeLayoutFragmentEpg();
    }

    @Override
    public final Long getFts() {
        int i = this.switching_field;
        VideoFragment videoFragment = this.fragment;
        switch (i) {
            case 3:
                return VideoFragment.getCurrentFtsValue(videoFragment);
            case 5:
                return VideoFragment.currentFtsForFresh(videoFragment);
            case 7:
                return VideoFragment.currentFtsForStart(videoFragment);
            default:
                // Any value other than 3, 5 or 7, such as 0, reads the teletarget FTS.
                return VideoFragment.getCurrentFtsForTeletarget(videoFragment);
        }
    }

    @Override
    public final void onSuccess() {
        VideoFragment.handleFirstAttemptWebView(this.fragment);
    }

    @Override
    public final void onReceived(List list) {
        switch (this.switching_field) {
            case 4:
                VideoFragment.onTvisChannelsReady(this.fragment, list);
                return;
            default:
                VideoFragment.onTvisChannelsLoaded(this.fragment, list);
                return;
        }
    }

    @Override
    public final void onSoundChange() {
        switch (this.switching_field) {
            case 8:
                VideoFragment.hideUnMuteButton(this.fragment);
                return;
            default:
                VideoFragment.refreshMuteState(this.fragment);
                return;
        }
    }
}
