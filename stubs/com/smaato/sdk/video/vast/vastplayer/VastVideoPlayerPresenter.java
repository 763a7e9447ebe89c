// Stand-in for the Smaato SDK (not served): the presenter of the VAST video player. It holds its logger, its
// state machine, its view and its model. The network is not served, so its static steps have no work.
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Metadata;
import com.smaato.sdk.core.util.StateMachine;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

import java.lang.ref.WeakReference;

public class VastVideoPlayerPresenter {
    public final Logger logger;
    public final StateMachine vastVideoPlayerStateMachine;
    public final WeakReference<VastVideoAdPlayerView> vastVideoPlayerViewReference;
    public final a_2 videoPlayerModel;

    public VastVideoPlayerPresenter(Logger logger, StateMachine stateMachine, VastVideoAdPlayerView view, a_2 videoPlayerModel) {
        this.logger = logger;
        this.vastVideoPlayerStateMachine = stateMachine;
        this.vastVideoPlayerViewReference = new WeakReference<>(view);
        this.videoPlayerModel = videoPlayerModel;
    }

    public void onClickSuccess() {
        logger.debug(LogDomain.VAST, "onClickSuccess");
    }

    public void onClickFailure() {
        logger.debug(LogDomain.VAST, "onClickFailure");
    }

    public static void a(VastVideoAdPlayerView view) {
    }

    public static void d(VastVideoAdPlayerView view) {
    }

    public static void b(VastVideoPlayerPresenter presenter, Object oldState, Object newState, Metadata metadata) {
    }
}
