/*
 * Exposes a VastVideoPlayerPresenter as a VideoPlayerListener, so consumers can cast a listener
 * back to reach the presenter.
 */
package valvovia.vastplayer;

import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;

public final class PresenterHolder implements VideoPlayerListener {
    public final VastVideoPlayerPresenter presenter;

    public PresenterHolder(VastVideoPlayerPresenter vastVideoPlayerPresenter) {
        this.presenter = vastVideoPlayerPresenter;
    }
}
