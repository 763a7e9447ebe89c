package valvovia.vastplayer;

import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;

/**
 * Gives PresenterClickRunnable the presenter whose click it finishes.
 */
public final class PresenterClickHandler {
    public final VastVideoPlayerPresenter presenter;

    public PresenterClickHandler(VastVideoPlayerPresenter vastVideoPlayerPresenter) {
        this.presenter = vastVideoPlayerPresenter;
    }
}
