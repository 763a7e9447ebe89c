/*
 * Consumer whose two branches both use the two floats given at construction. Type 0 passes them to
 * a player listener's onStart. Any other type treats the object as a PresenterHolder: it sends
 * CLICKED, shows the progress indicator, and then, only when the model's e is true, stores the
 * floats in i and j. In that case it also sends click tracking and SMAATO_VIDEO_CLICKED, gives the
 * listener ListenerAction(25), and passes success and failure ClickResultRunnables to the model's
 * d.
 */
package valvovia.vastplayer;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.ad.VastPlayerListenerEvent;
import com.smaato.sdk.video.vast.model.VastBeaconEvent;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

// Shared consumer for the start notification and the click handling, selected by type.
public final class VastStartClickConsumer implements Consumer {
    public final int type;
    public final float firstValue;
    public final float secondValue;

    public VastStartClickConsumer(float firstValue, float secondValue, int type) {
        this.type = type;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                ((VastVideoPlayer.EventListener) obj).onStart(this.firstValue, this.secondValue);
                return;
            default:
                PresenterHolder presenterHolder = (PresenterHolder) ((VideoPlayerListener) obj);
                VastVideoPlayerPresenter vastVideoPlayerPresenter = presenterHolder.presenter;
                // The state machine event and the progress indicator come before the check on e,
                // so they happen for every click.
                vastVideoPlayerPresenter.vastVideoPlayerStateMachine.onEvent(PlayerEvent.CLICKED);
                Objects.onNotNull((VastVideoAdPlayerView) vastVideoPlayerPresenter.vastVideoPlayerViewReference.get(), new VastEventConsumer(3));
                com.smaato.sdk.video.vast.vastplayer.a_2 playerModel = vastVideoPlayerPresenter.videoPlayerModel;
                // Runnable types 0 and 1 call onClickSuccess and onClickFailure on this same
                // holder's presenter.
                ClickResultRunnable clickSuccessRunnable = new ClickResultRunnable(presenterHolder, 0);
                ClickResultRunnable clickFailureRunnable = new ClickResultRunnable(presenterHolder, 1);
                if (playerModel.e) {
                    // The floats are stored before click tracking is sent.
                    playerModel.i = this.firstValue;
                    playerModel.j = this.secondValue;
                    playerModel.c(VastBeaconEvent.SMAATO_VIDEO_CLICK_TRACKING);
                    playerModel.b(VastPlayerListenerEvent.SMAATO_VIDEO_CLICKED);
                    Objects.onNotNull((VastVideoPlayer.EventListener) playerModel.c.get(), new valvovia.playerlistener.ListenerAction(25));
                    playerModel.d.a(null, clickSuccessRunnable, clickFailureRunnable);
                    return;
                }
                return;
        }
    }
}
