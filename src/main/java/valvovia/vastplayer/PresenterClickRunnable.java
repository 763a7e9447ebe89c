/*
 * Runnable that acts on the presenter held by a PresenterClickHandler. Type 0 sends CLICKED to the
 * presenter's state machine and then applies VastEventConsumer(5) to the ad player view. Any other
 * type only applies VastEventConsumer(6). Both of those consumer types call
 * showProgressIndicator(false), so either path hides the progress indicator.
 */
package valvovia.vastplayer;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

public final class PresenterClickRunnable implements Runnable {
    public final int type;
    public final PresenterClickHandler handler;

    public PresenterClickRunnable(PresenterClickHandler handler, int type) {
        this.type = type;
        this.handler = handler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                VastVideoPlayerPresenter vastVideoPlayerPresenter = this.handler.presenter;
                vastVideoPlayerPresenter.vastVideoPlayerStateMachine.onEvent(PlayerEvent.CLICKED);
                Objects.onNotNull((VastVideoAdPlayerView) vastVideoPlayerPresenter.vastVideoPlayerViewReference.get(), new VastEventConsumer(5));
                return;
            default:
                Objects.onNotNull((VastVideoAdPlayerView) this.handler.presenter.vastVideoPlayerViewReference.get(), new VastEventConsumer(6));
                return;
        }
    }
}
