/*
 * Consumer with thirty branches: types 0 to 28 plus a default. Types 0 to 11 serve the video
 * player: a listener's onResumed, two static presenter helpers, showing or hiding the progress
 * indicator, and the skip, pause, error, complete and resume handling. Those last five fire
 * tracking events, notify listeners and drive the presenter's state machine. Types 12 to 14 act on
 * a d_2 instance, and 15 onward act on browser objects such as BrowserController, its session's
 * web view and cookie manager, and progress bars. Each branch casts the accepted object, so a type
 * paired with the wrong object throws ClassCastException in accept.
 */
package valvovia.vastplayer;

import android.content.ClipData;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.smaato.sdk.core.browser.BrowserModel$Callback;
import com.smaato.sdk.core.browser.BrowserView;
import com.smaato.sdk.core.browser.DiBrowserLayer;
import com.smaato.sdk.core.browser.SmaatoCookieManager;
import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.WebViewHelperUtil;
import com.smaato.sdk.video.ad.VastPlayerListenerEvent;
import com.smaato.sdk.video.vast.model.VastEvent;
import com.smaato.sdk.video.vast.tracking.macro.PlayerState;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

import valvovia.browser.BrowserController;
import valvovia.browser.BrowserSession;

// Shared consumer; the type selects which action runs on the accepted object.
public final class VastEventConsumer implements Consumer {
    /**
     * Set once at construction. Any value outside 0 to 28, including negative ones, takes the
     * default branch, which calls goForward.
     */
    public final int type;

    public VastEventConsumer(int type) {
        this.type = type;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.type) {
            // Type 11 applies this branch to the player listener after a resume.
            case 0:
                ((VastVideoPlayer.EventListener) obj).onResumed();
                return;
            case 1:
                VastVideoPlayerPresenter.d((VastVideoAdPlayerView) obj);
                return;
            case 2:
                VastVideoPlayerPresenter.a((VastVideoAdPlayerView) obj);
                return;
            // Types 3 and 4 both show the indicator, and 5 and 6 both hide it.
            // VastStartClickConsumer uses 3, and PresenterClickRunnable uses 5 and 6.
            case 3:
                ((VastVideoAdPlayerView) obj).showProgressIndicator(true);
                return;
            case 4:
                ((VastVideoAdPlayerView) obj).showProgressIndicator(true);
                return;
            case 5:
                ((VastVideoAdPlayerView) obj).showProgressIndicator(false);
                return;
            case 6:
                ((VastVideoAdPlayerView) obj).showProgressIndicator(false);
                return;
            // Skip triggers SKIP with the PlayerState from the model's a(), gives the listener
            // ListenerAction(26), and sends SMAATO_VIDEO_SKIPPED. VIDEO_SKIPPED goes to the state
            // machine last.
            case 7:
                // The object must be a PresenterHolder, as in types 8 to 11. Any other
                // VideoPlayerListener fails on the cast.
                VastVideoPlayerPresenter skippedPresenter = ((PresenterHolder) ((VideoPlayerListener) obj)).presenter;
                skippedPresenter.logger.debug(LogDomain.VAST, "onVideoSkipped", new Object[0]);
                com.smaato.sdk.video.vast.vastplayer.a_2 skippedModel = skippedPresenter.videoPlayerModel;
                VastEvent skipEvent = VastEvent.SKIP;
                PlayerState skipState = skippedModel.a();
                skippedModel.a.triggerEventByName(skipEvent, skipState);
                Objects.onNotNull((VastVideoPlayer.EventListener) skippedModel.c.get(), new valvovia.playerlistener.ListenerAction(26));
                skippedModel.b(VastPlayerListenerEvent.SMAATO_VIDEO_SKIPPED);
                skippedPresenter.vastVideoPlayerStateMachine.onEvent(PlayerEvent.VIDEO_SKIPPED);
                return;
            // Pause repeats the skip steps with PAUSE, ListenerAction(28) and SMAATO_VIDEO_PAUSED,
            // but sends no event to the state machine.
            case 8:
                VastVideoPlayerPresenter pausedPresenter = ((PresenterHolder) ((VideoPlayerListener) obj)).presenter;
                pausedPresenter.logger.debug(LogDomain.VAST, "onVideoPaused", new Object[0]);
                com.smaato.sdk.video.vast.vastplayer.a_2 pausedModel = pausedPresenter.videoPlayerModel;
                VastEvent pauseEvent = VastEvent.PAUSE;
                PlayerState pauseState = pausedModel.a();
                pausedModel.a.triggerEventByName(pauseEvent, pauseState);
                Objects.onNotNull((VastVideoPlayer.EventListener) pausedModel.c.get(), new valvovia.playerlistener.ListenerAction(28));
                pausedModel.b(VastPlayerListenerEvent.SMAATO_VIDEO_PAUSED);
                return;
            case 9:
                VastVideoPlayerPresenter errorPresenter = ((PresenterHolder) ((VideoPlayerListener) obj)).presenter;
                errorPresenter.logger.error(LogDomain.VAST, "onVideoError", new Object[0]);
                // Error logs at error level, calls the model's d with 400, and then sends ERROR to
                // the state machine.
                errorPresenter.videoPlayerModel.d(400);
                errorPresenter.vastVideoPlayerStateMachine.onEvent(PlayerEvent.ERROR);
                return;
            case 10:
                VastVideoPlayerPresenter completedPresenter = ((PresenterHolder) ((VideoPlayerListener) obj)).presenter;
                completedPresenter.logger.debug(LogDomain.VAST, "onVideoCompleted", new Object[0]);
                com.smaato.sdk.video.vast.vastplayer.a_2 completedModel = completedPresenter.videoPlayerModel;
                // Unlike skip, pause and resume, completion notifies the listener, here with
                // ListenerAction(29), before it triggers the tracking event.
                Objects.onNotNull((VastVideoPlayer.EventListener) completedModel.c.get(), new valvovia.playerlistener.ListenerAction(29));
                VastEvent completeEvent = VastEvent.COMPLETE;
                PlayerState completeState = completedModel.a();
                completedModel.a.triggerEventByName(completeEvent, completeState);
                completedModel.b(VastPlayerListenerEvent.SMAATO_VIDEO_COMPLETED);
                // The reference itself is null-checked here, unlike in the other branches. The
                // icon is hidden only when both the view and its icon view exist.
                VastVideoAdPlayerView completedView = completedPresenter.vastVideoPlayerViewReference != null ? (VastVideoAdPlayerView) completedPresenter.vastVideoPlayerViewReference.get() : null;
                if (completedView != null && completedView.getIconView() != null) {
                    // 8 is View.GONE, so the icon is removed from layout once the video completes.
                    completedView.getIconView().setVisibility(8);
                }
                completedPresenter.vastVideoPlayerStateMachine.onEvent(PlayerEvent.VIDEO_COMPLETED);
                return;
            case 11:
                VastVideoPlayerPresenter resumedPresenter = ((PresenterHolder) ((VideoPlayerListener) obj)).presenter;
                resumedPresenter.logger.debug(LogDomain.VAST, "onVideoResumed", new Object[0]);
                // Resume sends RESUME to the state machine first, then triggers tracking, then
                // notifies the listener. This is the reverse of skip, where the state machine
                // event comes last.
                resumedPresenter.vastVideoPlayerStateMachine.onEvent(PlayerEvent.RESUME);
                com.smaato.sdk.video.vast.vastplayer.a_2 resumedModel = resumedPresenter.videoPlayerModel;
                VastEvent resumeEvent = VastEvent.RESUME;
                PlayerState resumeState = resumedModel.a();
                resumedModel.a.triggerEventByName(resumeEvent, resumeState);
                // VastEventConsumer(0) calls onResumed on the listener.
                Objects.onNotNull((VastVideoPlayer.EventListener) resumedModel.c.get(), new VastEventConsumer(0));
                resumedModel.b(VastPlayerListenerEvent.SMAATO_VIDEO_RESUMED);
                return;
            case 12:
                // Teardown hands field e to VastEventConsumer(7), which runs the skip handling and
                // so needs a PresenterHolder. It then clears g and calls stop on the VideoPlayer
                // in field a before release.
                com.smaato.sdk.video.vast.vastplayer.d_2 playerController = (com.smaato.sdk.video.vast.vastplayer.d_2) obj;
                Objects.onNotNull(playerController.e, new VastEventConsumer(7));
                playerController.g.clear();
                playerController.a.stop();
                playerController.a.release();
                return;
            case 13:
                VideoPlayer videoPlayer = ((com.smaato.sdk.video.vast.vastplayer.d_2) obj).a;
                // Toggles mute. A volume of exactly 0.0 becomes 1.0, and any other volume, such as
                // 0.5, becomes 0.0.
                videoPlayer.setVolume(videoPlayer.getCurrentVolume() == 0.0f ? 1.0f : 0.0f);
                return;
            case 14:
                ((com.smaato.sdk.video.vast.vastplayer.d_2) obj).g.clear();
                return;
            case 15:
                ((BrowserModel$Callback) obj).onRenderProcessGone();
                return;
            case 16:
                ((BrowserView) obj).closeBrowser();
                return;
            case 17:
                DiBrowserLayer.c((DiRegistry) obj);
                return;
            case 18:
                WebViewHelperUtil.resetAndDestroyWebViewSafely((WebView) obj);
                return;
            case 19:
                ((BrowserController) obj).attachedView = null;
                return;
            case 20:
                SmaatoSdkBrowserActivity.b((ProgressBar) obj);
                return;
            case 21:
                // Types 21, 25, 27, 28 and the default all pass the session's web view through
                // Objects.requireNonNull before calling onResume, onPause, reload, goBack or
                // goForward on it.
                Objects.requireNonNull(((BrowserController) obj).session.webView).onResume();
                return;
            case 22:
                ((BrowserController) obj).session.cookieManager.startSync();
                return;
            case 23:
                SmaatoSdkBrowserActivity.i((ProgressBar) obj);
                return;
            case 24:
                SmaatoCookieManager smaatoCookieManager = ((BrowserController) obj).session.cookieManager;
                // This is the counterpart of type 22, which starts sync. Here sync is stopped and
                // then one sync is forced.
                smaatoCookieManager.stopSync();
                smaatoCookieManager.forceCookieSync();
                return;
            case 25:
                Objects.requireNonNull(((BrowserController) obj).session.webView).onPause();
                return;
            case 26:
                BrowserController browserController = (BrowserController) obj;
                BrowserSession browserSession = browserController.session;
                // A null url is only logged. Execution continues, and the clip is built with a
                // null text.
                if (browserSession.url == null) {
                    browserSession.logger.error(LogDomain.BROWSER, "Internal error: loadUrl() was not called", new Object[0]);
                }
                // The clip label is null, and the session url is the clip's text.
                ClipData clipData = ClipData.newPlainText(null, browserSession.url);
                browserController.clipboardManager.setPrimaryClip(clipData);
                browserController.logger.debug(LogDomain.BROWSER, "Link copied", new Object[0]);
                return;
            case 27:
                Objects.requireNonNull(((BrowserController) obj).session.webView).reload();
                return;
            case 28:
                Objects.requireNonNull(((BrowserController) obj).session.webView).goBack();
                return;
            default:
                Objects.requireNonNull(((BrowserController) obj).session.webView).goForward();
                return;
        }
    }
}
