/*
 * Binds two captured objects, first and second, to an action chosen by kind, and runs that action
 * with the object passed to accept. Most of the 27 branches cast all three values and forward them
 * to a static helper on an SDK class. A few do their work inline: browser redirects (15, 16),
 * cancelling a delayed runnable (21), MRAID orientation and expand properties (22, 24), resize
 * parameters (23) and MRAID URLs (default). first and second are plain Objects, so the caller must
 * pair types that match the kind. A mismatch only surfaces as ClassCastException when accept runs.
 */
package valvovia.callbacks2;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;

import com.iab.omid.library.smaato.adsession.media.MediaEvents;
import com.smaato.sdk.banner.view.BannerViewDelegate;
import com.smaato.sdk.banner.viewmodel.BannerViewModel;
import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.browser.BrowserView;
import com.smaato.sdk.core.csm.Network;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.mvvm.view.SmaatoSdkViewDelegate;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.openmeasurement.OMVideoViewabilityTracker;
import com.smaato.sdk.core.openmeasurement.VideoProps;
import com.smaato.sdk.core.ui.AdContentView;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebViewClient;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.InterstitialError;
import com.smaato.sdk.interstitial.model.csm.InterstitialCsmAdLoader;
import com.smaato.sdk.interstitial.model.csm.InterstitialCsmBaseDelegate;
import com.smaato.sdk.rewarded.model.csm.RewardedCsmAdLoader;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties;
import com.smaato.sdk.richmedia.mraid.presenter.ResizeParams;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.ad.VerificationResourceMapper;
import com.smaato.sdk.video.vast.model.JavaScriptResource;
import com.smaato.sdk.video.vast.model.Verification;
import com.smaato.sdk.video.vast.parser.ArrayXmlClassParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;
import com.smaato.sdk.video.vast.parser.VastBeaconParser;
import com.smaato.sdk.video.vast.parser.VerificationParser;
import com.smaato.sdk.video.vast.tracking.VastEventTracker;
import com.smaato.sdk.video.vast.tracking.macro.PlayerState;
import com.smaato.sdk.video.vast.widget.element.VastElementException;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import valvovia.browser.BrowserModelHolder;
import valvovia.browser.BrowserPageLoader;
import valvovia.browser.BrowserPresenterHolder;
import valvovia.mraid.MraidContext;
import valvovia.timer.DelayedTaskHolder;

public final class MultiDispatchConsumer implements Consumer {
    /**
     * Chooses the branch in accept and, with it, how first, second and the argument are cast.
     */
    public final int kind;
    /**
     * Second captured value; its expected type depends on kind.
     */
    public final Object second;
    /**
     * First captured value; for several kinds it is the object whose static helper receives it
     * back.
     */
    public final Object first;

    /**
     * Parameter order is first, second, then kind; nothing is validated here.
     */
    public MultiDispatchConsumer(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // Replays a resource error and its request onto a web view client callback through
                // a static helper.
                BaseWebViewClient.b((WebResourceError) this.first, (WebResourceRequest) this.second, (BaseWebViewClient.WebViewClientCallback) obj);
                return;
            case 1:
                VerificationResourceMapper.a((HashMap) this.first, (Verification) this.second, (JavaScriptResource) obj);
                return;
            // The listener is the accept argument; first supplies the ad and second the error.
            case 2:
                ((EventListener) obj).onAdError((InterstitialAd) this.first, (InterstitialError) this.second);
                return;
            case 3:
                BannerViewDelegate.e((BannerViewDelegate) this.first, (AdContentView) this.second, (BannerView) obj);
                return;
            case 4:
                InterstitialCsmAdLoader.a((InterstitialCsmAdLoader) this.first, (Network) this.second, (InterstitialCsmBaseDelegate) obj);
                return;
            case 5:
                BannerViewModel.l((BannerViewModel) this.first, (Consumer) this.second, (Boolean) obj);
                return;
            case 6:
                BannerViewModel.i((BannerViewModel) this.first, (BannerError) this.second, (BannerView) obj);
                return;
            // Kinds 7 to 11 serve the VAST parsers: they combine a captured parser, builder or
            // list with the exception or ParseResult delivered later.
            case 7:
                ArrayXmlClassParser.a((ArrayXmlClassParser) this.first, (ArrayList) this.second, (Exception) obj);
                return;
            case 8:
                RegistryXmlParser.d((String) this.first, (Exception) this.second, (Consumer) obj);
                return;
            case 9:
                VastBeaconParser.a((VastBeaconParser) this.first, (ArrayList) this.second, (Exception) obj);
                return;
            case 10:
                VerificationParser.b((Verification.Builder) this.first, (List) this.second, (ParseResult) obj);
                return;
            case 11:
                VerificationParser.g((List) this.first, (List) this.second, (ParseResult) obj);
                return;
            case 12:
                VastEventTracker.a((VastEventTracker) this.first, (PlayerState) this.second, (List) obj);
                return;
            case 13:
                SmaatoSdkViewDelegate.a((SmaatoSdkViewDelegate) this.first, (AdContentView) this.second, (Boolean) obj);
                return;
            case 14:
                SmaatoSdkViewModel.e((SmaatoSdkViewModel) this.first, (Consumer) this.second, (Boolean) obj);
                return;
            case 15:
                // Logs the intent, then asks the browser view to open it in an external app.
                // intent.toString() runs first, so a null second throws NullPointerException
                // before any redirect.
                BrowserView browserView = (BrowserView) obj;
                Logger logger = ((BrowserModelHolder) this.first).presenter.logger;
                LogDomain logDomain = LogDomain.BROWSER;
                Intent intent = (Intent) this.second;
                logger.debug(logDomain, "Redirecting to the external app: %s", intent.toString());
                browserView.redirectToExternalApp(intent);
                return;
            case 16:
                BrowserView browserView2 = (BrowserView) obj;
                BrowserPresenterHolder browserPresenterHolder = ((BrowserModelHolder) this.first).presenter;
                String url = (String) this.second;
                // The url is logged before the null check below, so even a rejected null url is
                // still logged.
                browserPresenterHolder.logger.debug(LogDomain.BROWSER, "Redirecting to other url: %s", url);
                // Loads the redirect target in the browser's web view
                BrowserPageLoader pageLoader = browserPresenterHolder.pageLoader;
                // Order matters: a null url fails before currentUrl is changed. A null web view
                // fails only after currentUrl already holds the new url.
                Objects.requireNonNull(url, "Parameter url cannot be null for BrowserModel::load");
                pageLoader.currentUrl = url;
                Objects.requireNonNull(pageLoader.webView).loadUrl(url);
                return;
            case 17:
                OMVideoViewabilityTracker.b((OMVideoViewabilityTracker) this.first, (VideoProps) this.second, (MediaEvents) obj);
                return;
            case 18:
                // The presenter and exception are captured; the listener that should receive them
                // arrives in accept.
                VastElementPresenterImpl.a((VastElementPresenterImpl) this.first, (VastElementException) this.second, (VastElementPresenter.Listener) obj);
                return;
            case 19:
                RewardedCsmAdLoader.c((RewardedCsmAdLoader) this.first, (Network) this.second, (InterstitialCsmBaseDelegate) obj);
                return;
            case 20:
                // Argument order differs from the other branches: the accepted listener is passed
                // first, then the captured notifications object and throwable.
                RewardedAdEventListenerNotifications.f((com.smaato.sdk.rewarded.EventListener) obj, (RewardedAdEventListenerNotifications) this.first, (Throwable) this.second);
                return;
            case 21:
                ((DelayedTaskHolder) this.first).getClass();
                Runnable runnable = (Runnable) obj;
                ((Handler) this.second).removeCallbacks(runnable);
                ((DelayedTaskHolder) this.first).pendingRunnable = null;
                return;
            case 22:
                // The content view is used only for its Context, which the presenter's orientation
                // manager needs to apply the captured orientation properties.
                View view = (RichMediaAdContentView) obj;
                ((MraidContext) this.first).presenter.orientationManager
                        .applyOrientationProperties(view.getContext(), (MraidOrientationProperties) this.second);
                return;
            case 23:
                ((Consumer) obj).accept(new ResizeParams((Rect) this.first, (Rect) this.second));
                return;
            case 24:
                ((BiConsumer) obj).accept((String) this.second, ((MraidContext) this.first).presenter.mraidJsProperties.getExpandProperties());
                return;
            case 25:
                RichMediaAdContentView.b((RichMediaAdContentView) this.first, (RichMediaWebView) this.second, (ResizeParams) obj);
                return;
            default:
                RichMediaWebView.Callback callback = (RichMediaWebView.Callback) obj;
                // The clicked flag is also read at call time, then passed with the captured url so
                // the callback can tell a user-driven MRAID URL from another one.
                boolean isClicked = ((com.smaato.sdk.richmedia.widget.g_2) this.first).a.clicked;
                callback.handleMraidUrl((String) this.second, isClicked);
                return;
        }
    }
}
